/*
 * Puts the login form from app.course.conditions on a background Surface and passes it a
 * GoToMainAction built for the activity.
 */
package com.valtatix.smartpinstation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * LoginActivity's content: the login form; a successful login opens the main screen.
 */
@Composable
fun LoginScreen(activity: LoginActivity) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        // Keyed on the activity, so the same action is kept across recompositions and rebuilt only
        // if a different activity is passed.
        val goToMain = remember(activity) { GoToMainAction(activity) }
        app.course.conditions.LoginScreen(goToMain)
    }
}
