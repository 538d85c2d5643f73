/*
 * Compose tests of SettingActivity, run with a tall screen set by the qualifiers and with
 * Locale.UK as the default for each test. They check that each changed setting is written to the
 * DataStore and shown again when the screen reopens. They also check that logout wipes the
 * credentials, stops the service and opens login, and that restart clears the club data and
 * pending packets, opens MainActivity and sends a fresh ACTION_SERVICE_PREPARED broadcast. The
 * service is always created through Station before the screen opens, so the screen's bindService
 * reaches that instance.
 */
package com.valtatix.smartpinstation

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.isSelectable
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState
import com.valtatix.smartpinstation.ui.LoginActivity
import com.valtatix.smartpinstation.ui.MainActivity
import com.valtatix.smartpinstation.ui.SettingActivity
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w480dp-h1600dp")
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val locale = Locale.getDefault()

    @Before
    fun mondayFirst() = Locale.setDefault(Locale.UK)

    @After
    fun restore() = Locale.setDefault(locale)

    private fun text(id: Int) = app.getString(id)

    private fun preferences() = runBlocking { app.dataStore.data.first() }

    private fun openSettings(): ActivityScenario<SettingActivity> {
        val scenario = ActivityScenario.launch(SettingActivity::class.java)
        // The condition returns true on its first call, so this amounts to one
        // compose.waitForIdle. The loop body with its looper idling never runs.
        Station.waitUntil("the screen") { compose.waitForIdle(); true }
        return scenario
    }

    @Test
    fun eachChangeIsStoredAndShownAgain() {
        Station.reset()
        Station.service()
        // use closes the scenario at the end of the block. The preferences are read only after
        // that, and a second openSettings shows what was stored.
        openSettings().use {
            compose.onNodeWithText(String.format(text(R.string.setting_text_app_version), "1.3.18")).assertExists()
            val deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            compose.onNodeWithText(String.format(text(R.string.setting_text_device_id), deviceId)).assertExists()

            // Each click flips a toggle. The stored values are expected to be false afterwards, so
            // both toggles start on.
            compose.onNodeWithText(text(R.string.setting_label_always_on)).performClick()
            compose.onNodeWithText(text(R.string.setting_label_hibernate)).performClick()
            compose.onNodeWithText("10m").performClick()
            // The two duration fields are found by their current text, which must be exactly
            // "5000" and "5". performTextReplacement swaps the whole text, so "5000" becomes "250"
            // and not "5000250".
            compose.onNodeWithText("5000").performTextReplacement("250")
            compose.onNodeWithText("5").performTextReplacement("7")
        }
        val stored = preferences()
        assertEquals(false, stored.isAlwaysOn)
        assertEquals(false, stored.isHibernateSupport)
        assertEquals(10, stored.greenCheckOption)
        assertEquals(250, stored.dataChangingDurationMs)
        assertEquals(7, stored.serverQueryingDurationM)

        openSettings().use {
            // Matching the label together with isToggleable picks the switch rather than any other
            // node carrying the same text.
            compose.onNode(hasText(text(R.string.setting_label_always_on)).and(isToggleable())).assertIsOff()
            compose.onNode(hasText("10m").and(isSelectable())).assertIsSelected()
            compose.onNodeWithText("250").assertExists()
            compose.onNodeWithText("7").assertExists()
        }
    }

    private fun isToggleable() = androidx.compose.ui.test.isToggleable()

    @Test
    fun logoutClearsTheCredentialsStopsTheServiceAndOpensLogin() {
        // startAt logs in and waits for the club search to end, so a running, logged-in service is
        // what the logout stops.
        val service = Station.startAt(37.5665, 126.9780)
        openSettings().use {
            compose.onNodeWithText(text(R.string.setting_button_logout)).performClick()
            assertEquals("", preferences().userId)
            assertEquals("", preferences().encryptionPw)
            // These are checked straight after the click, with no waitUntil, so the credential
            // wipe, the Idle state and the stop are expected to follow the click at once.
            assertEquals(ServiceState.Idle, service.uiState.value)
            assertTrue(service.stopped)
            assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun saveAndRestartResetsTheServiceAndSearchesAgain() {
        val service = Station.startAt(37.5665, 126.9780)
        Station.waitUntil("the club data") { service.smartPinDataState.value != null }
        // The prepared broadcasts already sent are counted here, so the later wait needs one more,
        // which proves a new search rather than the first one.
        val prepared = shadowOf(app).broadcastIntents.count { it.action == "ACTION_SERVICE_PREPARED" }
        openSettings().use {
            compose.onNodeWithText(text(R.string.setting_button_restart)).performClick()
            // Null club data and no pending packets right after the click show that the reset
            // happens before the new search.
            assertNull(service.smartPinDataState.value)
            assertTrue(service.pendingPackets.isEmpty())
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            Station.waitUntil("the new search") {
                shadowOf(app).broadcastIntents.count { it.action == "ACTION_SERVICE_PREPARED" } > prepared
            }
        }
    }

    @Test
    fun manualReinstallOpensTheHelpLink() {
        Station.reset()
        Station.service()
        openSettings().use {
            compose.onNodeWithText(text(R.string.settings_label_manual_reinstall)).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://link.example/help", opened.dataString)
        }
    }
}
