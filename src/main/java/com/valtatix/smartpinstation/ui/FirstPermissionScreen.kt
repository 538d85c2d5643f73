/*
 * Fills the screen with the background colour and shows MoveButton, whose click runs an
 * OverlayPermissionLauncher built for the activity.
 */
package com.valtatix.smartpinstation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.course.conditions.MoveButton

/**
 * FirstPermissionActivity's content: the permission message and the button to the overlay settings.
 */
@Composable
fun FirstPermissionScreen(activity: FirstPermissionActivity) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        // The launcher is not remembered, so a new one is built on every recomposition.
        MoveButton(OverlayPermissionLauncher(activity))
    }
}
