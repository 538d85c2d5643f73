/*
 * Checks that turning the screen off puts the service to sleep once its lock time has passed,
 * stopping scans, the update job and advertising. It also checks that turning the screen on
 * restores them. screenOffAndWait does the shared part and pulls the lock time into the past, so
 * no real waiting is needed.
 */
package com.valtatix.smartpinstation

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class HibernateTest {
    private val locale = Locale.getDefault()

    @Before
    fun mondayFirst() = Locale.setDefault(Locale.UK)

    @After
    fun restore() = Locale.setDefault(locale)

    /**
     * A getter, so every use fetches the scanner's shadow anew.
     */
    private val scanner get() = shadowOf(Station.adapter.bluetoothLeScanner)

    /** Screen off, then the lock time passes (it is moved into the past). */
    private fun screenOffAndWait(service: SmartPinStationService) {
        Station.waitUntil("scanning") { service.smartPinData != null && scanner.activeScans.isNotEmpty() }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // A lock time later than now shows the screen-off broadcast was handled and a time was
        // set.
        Station.waitUntil("the lock time") {
            runBlocking { app.dataStore.data.first().hibernateStartTime } > System.currentTimeMillis()
        }
        // Set one millisecond in the past, so the next hibernate check finds it due.
        runBlocking { app.dataStore.updateData { it.copy(hibernateStartTime = System.currentTimeMillis() - 1) } }
    }

    @Test
    fun screenOffHibernatesAndScreenOnResumes() {
        val service = Station.startAt(37.5665, 126.9780)
        screenOffAndWait(service)
        Station.waitUntil("hibernation") { service.uiState.value == ServiceState.Hibernating }
        assertTrue(scanner.activeScans.isEmpty())
        assertTrue(service.updateJob!!.isCancelled)
        Station.waitUntil("advertising stopped") { service.advertisingSet == null }

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        Station.waitUntil("waking") { scanner.activeScans.isNotEmpty() && service.advertisingSet != null }
        // After waking, the lock time is reset to -1.
        assertEquals(-1L, runBlocking { app.dataStore.data.first().hibernateStartTime })
    }

    @Test
    fun withoutHibernateSupportNothingStops() {
        val service = Station.startAt(37.5665, 126.9780, Station.loggedInPreferences().copy(isHibernateSupport = false))
        screenOffAndWait(service)
        // Two check periods give the service at least one check with the lock time already due.
        Thread.sleep(2 * SmartPinStationService.HIBERNATE_CHECK_MS)
        Station.waitUntil("a check") { true }
        // Even with hibernation off the lock time is still set, since screenOffAndWait waited for
        // it.
        assertNotEquals(ServiceState.Hibernating, service.uiState.value)
        assertTrue(scanner.activeScans.isNotEmpty())
    }
}
