/*
 * Main activity that deletes the app's cache directory on every creation and then shows MainScreen
 * inside TopAppBarLayout.
 */
package com.valtatix.smartpinstation.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import app.course.conditions.MainActivityBase
import components.TopAppBarLayout

@SuppressLint("MissingPermission")
class MainActivity : MainActivityBase() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Clear the cache directory on start
		try {
			// A failure partway through is ignored; the screen is set up either way.
			cacheDir.deleteRecursively()
		} catch (e: Exception) {
		}
		setContent {
			TopAppBarLayout {
				MainScreen(this@MainActivity)
			}
		}
	}
}
