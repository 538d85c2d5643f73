/*
 * Checks the main screen against the station service. The status line tracks uiState, the top bar
 * names the club and switches clubs, and the log view shows pins; back, settings and exit are
 * checked too. openMain starts a service at a location, waits for DataRefreshing, opens
 * MainActivity and stops the compose clock. Tests then set state on the service directly, and
 * frame makes each change show.
 */
package com.valtatix.smartpinstation

import android.location.Location
import android.view.WindowManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState
import com.valtatix.smartpinstation.ui.LoginActivity
import com.valtatix.smartpinstation.ui.MainActivity
import com.valtatix.smartpinstation.ui.SettingActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A 480 by 1600 dp window gives the main screen's content room to be laid out for the lookups.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w480dp-h1600dp")
class MainTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val locale = Locale.getDefault()

    @Before
    fun mondayFirst() = Locale.setDefault(Locale.UK)

    /**
     * Held so restore can close it after each test.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun restore() {
        scenario?.close()
        Locale.setDefault(locale)
    }

    /** The main screen of a service whose club, pin data and course file are ready. */
    private fun openMain(latitude: Double = 37.5665, longitude: Double = 126.9780): Pair<SmartPinStationService, ActivityScenario<MainActivity>> {
        val service = Station.startAt(latitude, longitude)
        Station.waitUntil("the club data") { service.uiState.value is ServiceState.DataRefreshing }
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { scenario = it }
        // the status line's progress bar runs for ever: frames are advanced by hand
        compose.mainClock.autoAdvance = false
        frame()
        return service to scenario
    }

    private fun frame() = Station.frame(compose)

    private fun finishing(scenario: ActivityScenario<MainActivity>): Boolean {
        var finishing = false
        // isFinishing is read inside onActivity, which runs on the activity's thread.
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    @Test
    fun statusFollowsTheServiceAndTheTopBarNamesTheClub() {
        val (service, scenario) = openMain()
        compose.onNodeWithText("City Hall Test Club \u25bc").assertExists()
        scenario.onActivity {
            // The main activity keeps the screen on through its window flags.
            assertTrue(it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        }

        // A hand-set CCFinding shows the search message with its two coordinates, 37.5 and 127.0,
        // formatted in.
        service.uiState.value = ServiceState.CCFinding(Location("gps").apply { latitude = 37.5; longitude = 127.0 })
        frame()
        compose.onNodeWithText(String.format(app.getString(R.string.main_message_searching_club), 37.5, 127.0)).assertExists()
        service.uiState.value = ServiceState.ServerDataRequesting("1001", "City Hall Test Club")
        frame()
        compose.onNodeWithText(app.getString(R.string.main_message_requesting_server)).assertExists()

        // Failed ends the screen: a not-found toast appears, the activity finishes and the service
        // is stopped.
        service.uiState.value = ServiceState.Failed
        frame()
        assertEquals(app.getString(R.string.main_message_not_found_cc), ShadowToast.getTextOfLatestToast())
        assertTrue(finishing(scenario))
        assertEquals(SmartPinStationService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun loggedOutServiceOpensLogin() {
        val (service, scenario) = openMain()
        // Idle means logged out, so main hands over to login and finishes.
        service.uiState.value = ServiceState.Idle
        frame()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(finishing(scenario))
    }

    @Test
    fun choosingAnotherClubSwitchesTheService() {
        // at the head-office test site all clubs are listed; the nearest, 1002, is chosen first
        val (service, _) = openMain(37.402535, 127.102222)
        assertEquals("1002", service.selectedCc?.ccid)
        // Clicking the club title with its down arrow opens the list, and picking City Hall Test
        // Club switches the service.
        compose.onNodeWithText("Pangyo Test Club \u25bc").performClick()
        frame()
        compose.onNodeWithText("City Hall Test Club").performClick()
        frame()
        // Switching loads club 1001's course file and then pin data for that club only.
        Station.waitUntil("the other club's data") { service.smartPinData?.ccid == 1001 }
        assertEquals("1001", service.selectedCc?.ccid)
        Station.waitUntil("its pin data") { service.selectedCcState.value?.all { it.ccid == 1001 } == true }
    }

    @Test
    fun logViewShowsTheStatusGridThePinsAndTheData() {
        openMain()
        compose.onNodeWithText("Data").assertExists()
        Station.waitUntil("scanning") { shadowOf(Station.adapter.bluetoothLeScanner).activeScans.isNotEmpty() }
        // opening the log view clears the pin log; the next pins fill it
        compose.onNodeWithText(app.getString(R.string.main_label_log_view)).performClick()
        frame()
        // This reading is 3 to 4 millionths of a degree from green 1's centre, so it lands on
        // East.
        Beacons.scan("DECA-31", "AA:BB:CC:00:31:01", Beacons.packet(37.566497, 126.977996, 3900))
        frame()
        compose.onNodeWithText("Update Status Map").assertExists()
        compose.onNodeWithText("East").assertExists()
        // The log row prints latitude and longitude as six-decimal text, matched here as part of a
        // line.
        compose.onNodeWithText("37.566497, 126.977996", substring = true).assertExists()
    }

    @Test
    fun backAsksAndCancelKeepsTheScreenAndSettingsOpensSettings() {
        val (_, scenario) = openMain()
        compose.onNodeWithText("Settings").performClick()
        frame()
        // Settings opens SettingActivity, which the shadow records rather than shows.
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        frame()
        compose.onNodeWithText("Close Program?").assertExists()
        // Cancel only closes the dialog; the activity stays open.
        compose.onNodeWithText("Cancel").performClick()
        frame()
        compose.onNodeWithText("Close Program?").assertDoesNotExist()
        assertTrue(!finishing(scenario))
    }

    @Test
    fun confirmingTheExitStopsTheServiceAndFinishes() {
        val (_, scenario) = openMain()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        frame()
        // Confirming finishes main and stops the service as well.
        compose.onNodeWithText("App Exit").performClick()
        frame()
        assertTrue(finishing(scenario))
        assertEquals(SmartPinStationService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
