/*
 * Checks the login screen: field validation, a successful login that opens the main screen and
 * stores the account, and the auto-start path that sends the device home. It also covers a refused
 * password and the one-time move of old shared preferences into the data store. Each test resets
 * Station, opens LoginActivity through openLogin and types with enter.
 */
package com.valtatix.smartpinstation

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.preferences.UserPreferences
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState
import com.valtatix.smartpinstation.ui.LoginActivity
import com.valtatix.smartpinstation.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class LoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = app.getString(id)

    private var scenario: ActivityScenario<LoginActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    private fun openLogin(): ActivityScenario<LoginActivity> {
        // Called before the launch so the service exists when the activity starts.
        Station.service()
        val scenario = ActivityScenario.launch(LoginActivity::class.java).also { scenario = it }
        // The block is true at once; the wait only lets the compose rule go idle.
        Station.waitUntil("the service bound") { compose.waitForIdle(); true }
        return scenario
    }

    private fun enter(id: String, password: String) {
        compose.onNodeWithText(text(R.string.login_label_id)).performTextInput(id)
        compose.onNodeWithText(text(R.string.login_label_password)).performTextInput(password)
        compose.onNodeWithText(text(R.string.login_button_label_try_login)).performClick()
    }

    @Test
    fun invalidFieldsAreShownAndNothingIsSent() {
        Station.reset()
        openLogin()
        // With both fields empty, the ID error is shown.
        compose.onNodeWithText(text(R.string.login_button_label_try_login)).performClick()
        compose.onNodeWithText(text(R.string.login_message_invalid_id)).assertExists()

        // A valid ID with a four-character password now shows the password error.
        enter("station01", "pin1")
        compose.onNodeWithText(text(R.string.login_message_invalid_password)).assertExists()
        // Init means no login was handed to the service.
        assertEquals(ServiceState.Init, Station.service().uiState.value)
    }

    @Test
    fun heldAccountLogsInAndOpensMain() {
        Station.reset()
        val scenario = openLogin()
        enter("station01", "pin12345")
        var started: String? = null
        Station.waitUntil("Main") {
            compose.waitForIdle()
            // Peek rather than take, so the recorded intent stays queued.
            scenario.onActivity { started = shadowOf(it).peekNextStartedActivity()?.component?.className }
            started != null
        }
        assertEquals(MainActivity::class.java.name, started)
        val stored = runBlocking { app.dataStore.data.first() }
        assertEquals("station01", stored.userId)
        // The stored password is Station.hash of the typed one, not the text itself.
        assertEquals(Station.hash("pin12345"), stored.encryptionPw)
    }

    @Test
    fun autoStartGoesHomeOnceWhileLoggingIn() {
        Station.reset(UserPreferences(isAutoStart = true))
        openLogin()
        // Sets the login state by hand, as if the service were logging in by itself.
        Station.service().uiState.value = ServiceState.LoggingIn
        val started = mutableListOf<Intent>()
        // home drains every started intent into started and counts HOME intents over the whole
        // list, so the count only grows. It is 1 after the first wait and stays 1 if recomposition
        // sent no second one.
        fun home() = generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started)
            .count { it.hasCategory(Intent.CATEGORY_HOME) }
        Station.waitUntil("home") { Station.frame(compose); home() > 0 }
        // typing recomposes the screen
        compose.onNodeWithText(text(R.string.login_label_id)).performTextInput("station01")
        Station.frame(compose)
        assertEquals(1, home())
    }

    @Test
    fun wrongPasswordSaysLoginFailed() {
        Station.reset()
        openLogin()
        enter("station01", "wrong-password")
        Station.waitUntil("the refusal") {
            compose.waitForIdle()
            ShadowToast.getTextOfLatestToast() == text(R.string.login_message_failed)
        }
    }

    @Test
    fun oldSettingsMoveIntoTheDataStoreOnce() {
        Station.reset()
        val old = app.getSharedPreferences("SMARTPIN_SETTINGS", Context.MODE_PRIVATE)
        // The old keys hold an ID, a password, flags, a margin of 10 and an int club ID.
        old.edit().putString("ID", "station01").putString("PWD", "0xABC").putBoolean("AUTOLOGIN", false)
            .putInt("GREENCHECK", 10).putInt("LAST_CCID", 1002).putBoolean("ALWAYSON", false).commit()
        openLogin()
        val moved = runBlocking { app.dataStore.data.first() }
        assertEquals("station01", moved.userId)
        assertEquals("0xABC", moved.encryptionPw)
        assertEquals(false, moved.autoLogin)
        assertEquals(10, moved.greenCheckOption)
        // The int club ID 1002 arrives as the string "1002".
        assertEquals("1002", moved.lastCCID)
        assertEquals(false, moved.isAlwaysOn)
        // The old preferences are emptied, so a later start has nothing to move again.
        assertTrue(old.all.isEmpty())
    }
}
