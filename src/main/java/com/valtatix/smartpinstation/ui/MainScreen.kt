/*
 * Lays out the main screen in a Scaffold. MainOptions draws the top bar, and
 * app.course.conditions.MainScreen draws the body. Both are driven by two Boolean states kept with
 * rememberSaveable, so the states survive configuration changes and process recreation. The top
 * bar toggles the club-list flag, sets the log flag and opens the settings. The body can only
 * reset the club-list flag.
 */
package com.valtatix.smartpinstation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.course.conditions.MainOptions

/**
 * MainActivity's content: the top bar (club name, log view, settings) over the status, the club
 * list or the log view, with two saved flags: the club list open and the log view shown.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainScreen(activity: MainActivity) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        // rememberSaveable keeps whatever the init object returns. The cast assumes that value is
        // a MutableState of Boolean, and the Suppress annotation silences the unchecked warning.
        val ccListOpen = rememberSaveable(init = InitialStateOne.INSTANCE) as MutableState<Boolean>
        val logView = rememberSaveable(init = InitialStateTwo.INSTANCE) as MutableState<Boolean>
        Scaffold(
            topBar = {
                MainOptions(
                    logView.value,
                    ToggleStateAction(ccListOpen)::invoke,
                    SetBooleanStateAction(logView)::invoke,
                    OpenSettingsAction(activity)::invoke
                )
            }
        ) { padding ->
            Column(Modifier.padding(padding)) {
                app.course.conditions.MainScreen(ccListOpen.value, logView.value, ResetFlagAction(ccListOpen)::invoke)
            }
        }
    }
}
