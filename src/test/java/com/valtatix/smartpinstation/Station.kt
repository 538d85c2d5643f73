/*
 * A shared harness used by every test. reset puts the device in a known state, and service() keeps
 * one ServiceController so every start, bind and destroy reaches the same instance. deliverStarts
 * turns queued startService intents into onStartCommand calls, and waitUntil drives the main
 * looper and those starts under a timeout. startLoggedIn and startAt build on these in order:
 * reset, a foreground start, a wait for login, then a location fix and a wait for the club search.
 * The controller, the smartpin.server system property and the app's DataStore are shared state,
 * which each test resets first.
 */
package com.valtatix.smartpinstation

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.valtatix.smartpinstation.data.realm.CCSaveInfo
import com.valtatix.smartpinstation.preferences.UserPreferences
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import stubserver.StubServer

/**
 * The tests' device and host: the stand-in server, the stored preferences, Bluetooth and location
 * through Robolectric's shadows, and the service run as Android runs it.
 */
object Station {
    /**
     * The server is started on first use and kept for every later test in the same JVM.
     */
    val server: StubServer by lazy { StubServer.start(0) }
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A fresh device: defaults stored, server pointed at, Bluetooth and location on, permissions granted. */
    fun reset(preferences: UserPreferences = UserPreferences()) {
        // The old service is destroyed first so it does not keep running on the new preferences,
        // and so the next service() builds a fresh instance.
        destroyService()
        System.setProperty("smartpin.server", server.url())
        // updateData replaces the whole stored value, so every field not given here goes back to
        // its UserPreferences default.
        runBlocking { app.dataStore.updateData { preferences } }
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE
        )
        val locationManager = app.getSystemService(LocationManager::class.java)!!
        for (provider in listOf(LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(locationManager).setProviderEnabled(provider, true)
        }
        // This is the name the service is expected to save at login and restore on destroy.
        adapter.name = "Tablet-7"
    }

    val adapter get() = app.getSystemService(BluetoothManager::class.java)!!.adapter

    /**
     * BigInteger(1, digest) reads the 32 digest bytes as a positive number. %064X then pads it to
     * 64 upper-case hex digits, so a digest starting with byte 0x0A still gives "0x0A…", and the
     * result is always 66 characters.
     */
    fun hash(password: String): String = String.format(
        "0x%064X", BigInteger(1, MessageDigest.getInstance("SHA-256").digest(password.toByteArray()))
    )

    /** Credentials of an account the stand-in holds, stored as the login screen stores them. */
    fun loggedInPreferences() = UserPreferences(userId = "station01", encryptionPw = hash("pin12345"), autoLogin = true)

    private var controller: ServiceController<SmartPinStationService>? = null

    /** The service, created once and bound for every bindService of the app, as the system does. */
    fun service(): SmartPinStationService {
        // Later calls return the existing instance, so starts and binds all reach the same
        // service.
        controller?.let { return it.get() }
        val created = Robolectric.buildService(SmartPinStationService::class.java).create()
        // The binder from onBind, called with an empty Intent, is registered so any bindService
        // the app makes to this component receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SmartPinStationService::class.java), created.get().onBind(Intent())
        )
        controller = created
        return created.get()
    }

    /** Delivers the start commands the app sent to the service. */
    fun deliverStarts() {
        // The loop drains the shadow's started-service queue. Intents for other services are taken
        // off and dropped, and every delivery uses flags 0 and startId 1.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == SmartPinStationService::class.java.name) {
                service()
                controller!!.withIntent(intent).startCommand(0, 1)
            }
        }
    }

    fun destroyService() {
        // destroy runs the service's onDestroy. Clearing the field makes the next service() build
        // a new instance.
        controller?.destroy()
        controller = null
    }

    /** Starts the service as the app does, logged in with the stored credentials. */
    fun startLoggedIn(preferences: UserPreferences = loggedInPreferences()): SmartPinStationService {
        reset(preferences)
        app.startForegroundService(Intent(app, SmartPinStationService::class.java))
        deliverStarts()
        val service = service()
        waitUntil("login") {
            service.uiState.value.let { it !is SmartPinStationService.ServiceState.Init && it != SmartPinStationService.ServiceState.LoggingIn }
        }
        return service
    }

    /** A logged-in service at a location, once its search has ended (a club chosen, or none). */
    fun startAt(latitude: Double, longitude: Double, preferences: UserPreferences = loggedInPreferences()): SmartPinStationService {
        val service = startLoggedIn(preferences)
        locate(latitude, longitude)
        // The search counts as ended on ServerDataRequesting or DataRefreshing (a club was found)
        // or on Failed.
        waitUntil("the club search") {
            service.uiState.value.let { it is SmartPinStationService.ServiceState.ServerDataRequesting ||
                it is SmartPinStationService.ServiceState.DataRefreshing || it == SmartPinStationService.ServiceState.Failed }
        }
        return service
    }

    /**
     * The Realm is opened with name "smartpin", schema version 1 and only CCSaveInfo, so it reads
     * the file stored under that name.
     */
    fun storedClubs(): List<CCSaveInfo> = Realm.open(
        RealmConfiguration.Builder(schema = setOf(CCSaveInfo::class)).schemaVersion(1).name("smartpin").build()
    ).query(CCSaveInfo::class).find()

    /** Gives the device a location fix. */
    fun locate(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            // Android treats a Location without both a time and an elapsed-realtime stamp as
            // incomplete, so both are set to now.
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)!!).simulateLocation(location)
    }

    /** One frame of a screen whose clock the test advances. */
    fun frame(compose: ComposeTestRule) {
        // The condition is true at once, so this returns without idling the looper. Only the clock
        // advance and waitForIdle act.
        waitUntil("a frame") { true }
        compose.mainClock.advanceTimeByFrame()
        compose.waitForIdle()
    }

    /** Runs the main looper (Volley delivers there) until the condition holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked before any idling, so a condition that already holds returns at
        // once. Each round then asserts the deadline, idles the main looper, delivers new starts
        // and sleeps 10 ms, which gives background threads time. With the default 15 000 ms that
        // allows about 1 500 rounds.
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            deliverStarts()
            Thread.sleep(10)
        }
    }
}
