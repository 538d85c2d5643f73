/*
 * Follows a restart with a logged-in account. The boot broadcast must open the transparent notice
 * activity and set auto-start, and the notice must start the station service. A back press must
 * show the exit dialog. Once the service has logged in and been given a location, the notice must
 * finish itself.
 */
package com.valtatix.smartpinstation

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.ui.TransparentActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BootTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun bootOpensTheNoticeAndTheServiceAndClosesWhenPrepared() {
        Station.reset(Station.loggedInPreferences())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Peeking leaves the intent queued so the next line can take it.
        Station.waitUntil("the receiver") { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TransparentActivity::class.java.name, opened.component?.className)
        // runBlocking reads the first value the data store emits, which is its current
        // preferences.
        assertTrue(runBlocking { app.dataStore.data.first().isAutoStart })

        ActivityScenario.launch<TransparentActivity>(opened).use { scenario ->
            // the notice waits 180 s before going home: the test's clock does not run on by itself
            compose.mainClock.autoAdvance = false
            compose.waitForIdle()
            // The service start is only recorded by the shadow, so it is checked by class name.
            assertEquals(SmartPinStationService::class.java.name, shadowOf(app).peekNextStartedService()?.component?.className)

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            Station.waitUntil("the exit dialog") {
                // Each poll steps one frame, because the clock no longer advances by itself.
                Station.frame(compose)
                compose.onAllNodesWithText(app.getString(R.string.main_finish_dialog_title)).fetchSemanticsNodes().isNotEmpty()
            }

            // the service logs in by itself; with a location fix it finds a club and says it is prepared
            Station.waitUntil("the service's login") { Station.service().uiState.value == SmartPinStationService.ServiceState.SearchingCC }
            // The fix is supplied only after the login reaches SearchingCC; it is the same City
            // Hall point the club tests use.
            Station.locate(37.5665, 126.9780)
            // isFinishing is read inside onActivity, which runs on the activity's thread.
            Station.waitUntil("the notice closing", timeoutMs = 30_000) {
                var finishing = false
                scenario.onActivity { finishing = it.isFinishing }
                finishing
            }
        }
    }
}
