/*
 * Drives the whole app in one test. It logs in through the real screen, then launches the main
 * activity from the intent the login screen fired, then locates the service, feeds it a beacon and
 * waits for the upload. Robolectric only records started activities, so each hand-off is read from
 * the shadow and relaunched by the test. The UK locale makes weeks start on Monday during the run
 * and is put back afterwards.
 */
package com.valtatix.smartpinstation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.ui.LoginActivity
import com.valtatix.smartpinstation.ui.MainActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The app as a person uses it: login, the main screen, the club near the station, a pin uploaded. */
@RunWith(AndroidJUnit4::class)
class AppFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val locale = Locale.getDefault()

    @Before
    fun mondayFirst() = Locale.setDefault(Locale.UK)

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun loginThenMainShowsTheClubAndAPinIsUploaded() {
        Station.reset()
        val service = Station.service()
        var main: android.content.Intent? = null
        ActivityScenario.launch(LoginActivity::class.java).use { login ->
            Station.waitUntil("the login screen") { compose.waitForIdle(); true }
            compose.onNodeWithText(app.getString(R.string.login_label_id)).performTextInput("station01")
            compose.onNodeWithText(app.getString(R.string.login_label_password)).performTextInput("pin12345")
            compose.onNodeWithText(app.getString(R.string.login_button_label_try_login)).performClick()
            Station.waitUntil("the main screen") {
                compose.waitForIdle()
                // nextStartedActivity removes the intent from the shadow's queue, so it is kept in
                // main the one time it appears.
                login.onActivity { main = shadowOf(it).nextStartedActivity }
                main != null
            }
        }
        assertEquals(MainActivity::class.java.name, main!!.component?.className)

        ActivityScenario.launch<MainActivity>(main).use {
            // The main screen keeps animating, so frames are stepped by Station.frame instead of
            // waiting for the clock to idle.
            compose.mainClock.autoAdvance = false
            Station.locate(37.5665, 126.9780)
            Station.waitUntil("the club's data", timeoutMs = 30_000) {
                service.smartPinData != null && service.pendingPackets.isNotEmpty() &&
                    shadowOf(Station.adapter.bluetoothLeScanner).activeScans.isNotEmpty()
            }
            Station.frame(compose)
            compose.onNodeWithText("City Hall Test Club \u25bc").assertExists()
            assertTrue(service.advertisingSet != null)

            // The reading lies 4 millionths of a degree south and 5 west of the located point,
            // under half a metre each way, so it falls on hole 1.
            Beacons.scan("DECA-41", "AA:BB:CC:00:41:01", Beacons.packet(37.566496, 126.977995, 3880))
            Station.waitUntil("the upload") {
                Station.server.uploads().any { it["pin_id"] == "AA:BB:CC:00:41:01" && it["hole_num"] == "1" }
            }
        }
    }
}
