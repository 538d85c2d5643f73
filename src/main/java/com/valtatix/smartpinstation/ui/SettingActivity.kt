/*
 * Settings screen that, once created, draws SettingContent inside TopAppBarLayout and passes
 * itself as the context.
 */
package com.valtatix.smartpinstation.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import app.course.conditions.SettingActivityBase
import components.TopAppBarLayout

class SettingActivity : SettingActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            TopAppBarLayout {
                SettingContent(context = this@SettingActivity)
            }
        }
    }
}
