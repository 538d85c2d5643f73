/*
 * Hosts SettingScreen on a background Surface and connects its three callbacks to action objects
 * built on the same activity. None of the actions is remembered, so each recomposition creates new
 * ones.
 */
package com.valtatix.smartpinstation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.course.conditions.SettingScreen

/**
 * SettingActivity's content: the settings screen, whose logout, restart and reinstall buttons
 * open the login screen, the main screen and the help link.
 */
@Composable
fun SettingContent(context: SettingActivity) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        SettingScreen(
            onLogout = OpenLoginAction(context),
            onSaveAndRestart = OpenMainFromSettingsAction(context),
            onInstallPackage = OpenHelpLinkAction(context)
        )
    }
}
