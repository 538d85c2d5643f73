/*
 * Robolectric tests of SmartPinStationService, started the way the app starts it: a foreground
 * start delivered through Station, then the main looper driven until the login state settles. They
 * cover login with stored credentials, no credentials, a refused password, an unreachable server,
 * and destroy. Each test begins with Station.reset so the DataStore, permissions and adapter name
 * start the same.
 */
package com.valtatix.smartpinstation

import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.ScreenStateReceiver
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState
import com.valtatix.smartpinstation.ui.LoginActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ServiceTest {
    /**
     * startForegroundService only queues the intent in the shadow application. deliverStarts hands
     * it to the single controlled instance, which service() then returns.
     */
    private fun start(): SmartPinStationService {
        app.startForegroundService(Intent(app, SmartPinStationService::class.java))
        Station.deliverStarts()
        return Station.service()
    }

    @Test
    fun startWithStoredCredentialsLogsInAndPreparesTheStation() {
        Station.reset(Station.loggedInPreferences())
        val service = start()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // Login is over once the state has left both Init and LoggingIn, whatever state comes
        // next.
        Station.waitUntil("login") { service.uiState.value !is ServiceState.Init && service.uiState.value != ServiceState.LoggingIn }
        // after the login: receiver, adapter name, location, advertising, search
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ScreenStateReceiver })
        assertEquals("NINA", Station.adapter.name)
        // The adapter's name from before login is kept in the preferences, and destroy is expected
        // to put it back.
        assertEquals("Tablet-7", runBlocking { app.dataStore.data.first().originalDeviceName })
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)!!).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty())
        assertEquals(1, shadowOf(Station.adapter.bluetoothLeAdvertiser).advertisingSetRequestCount)
        assertEquals(ServiceState.SearchingCC, service.uiState.value)
    }

    @Test
    fun startWithoutCredentialsStaysIdle() {
        Station.reset()
        val service = start()
        // With no credentials there is nothing to wait for. One idle lets posted work run before
        // checking that the state stays Init while the foreground notification still shows.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(ServiceState.Init, service.uiState.value)
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun refusedLoginClearsTheCredentialsAndOpensLogin() {
        // The hash of another password is stored, in the same format, so the server refuses the
        // login and the stored userId must end up empty.
        Station.reset(Station.loggedInPreferences().copy(encryptionPw = Station.hash("wrong")))
        val service = start()
        Station.waitUntil("refusal") { service.uiState.value is ServiceState.LoginError }
        assertEquals("", runBlocking { app.dataStore.data.first().userId })
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun unreachableServerKeepsTheCredentialsAndOpensLogin() {
        Station.reset(Station.loggedInPreferences())
        // This must be set after reset, because reset points smartpin.server at the StubServer and
        // would overwrite it. Here a network error is expected, and unlike a refusal the userId is
        // kept.
        System.setProperty("smartpin.server", "http://127.0.0.1:9")
        val service = start()
        Station.waitUntil("the network error") { service.uiState.value is ServiceState.LoginError }
        assertEquals("station01", runBlocking { app.dataStore.data.first().userId })
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun destroyRestoresTheAdapterNameAndStopsEverything() {
        Station.reset(Station.loggedInPreferences())
        val service = start()
        // The test waits on the adapter name rather than the state, so the original name has been
        // saved before destroy restores it.
        Station.waitUntil("login") { Station.adapter.name == "NINA" }
        Station.destroyService()
        assertEquals("Tablet-7", Station.adapter.name)
        assertTrue(service.stopped)
        assertTrue(service.updateJob!!.isCancelled)
        assertFalse(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ScreenStateReceiver })
    }
}
