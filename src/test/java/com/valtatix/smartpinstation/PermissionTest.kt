/*
 * Robolectric tests for the two-step permission flow. Step one must ask for the overlay permission
 * with a toast and the overlay settings screen, and must hand over to step two once that
 * permission is granted. Step two checks that location is on and asks for its runtime permissions
 * through Dexter. It opens login when all are granted, toasts and finishes when one is denied, and
 * opens the location settings when location is off. Each test sets the shadows' state (overlay
 * flag, granted permissions, provider flags) before the activity is built or recreated, so the
 * activity sees it while it starts.
 */
package com.valtatix.smartpinstation

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.karumi.dexter.DexterActivity
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.ui.FirstPermissionActivity
import com.valtatix.smartpinstation.ui.LoginActivity
import com.valtatix.smartpinstation.ui.SecondPermissionActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class FirstPermissionTest {
    /**
     * The rule launches FirstPermissionActivity before each test body runs, so its message is
     * already on screen when the first assertion looks for it.
     */
    @get:Rule
    val compose = createAndroidComposeRule<FirstPermissionActivity>()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun stepOneShowsItsMessageAndOpensTheOverlaySettings() {
        compose.onNodeWithText(app.getString(R.string.permission_message_1)).assertExists()
        // At step one the stored preferences must still have isAutoStart off. runBlocking with
        // first() waits for the DataStore's first loaded value.
        assertFalse(runBlocking { app.dataStore.data.first().isAutoStart })

        compose.onNodeWithText(app.getString(R.string.permission_button_label)).performClick()

        assertEquals(app.getString(R.string.permission_message_overlay), ShadowToast.getTextOfLatestToast())
        // The overlay screen is started for a result, so the intent is read from the activity
        // shadow's for-result record.
        val started = shadowOf(compose.activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.action)
    }

    @Test
    fun stepOneWithTheOverlayPermissionOpensStepTwo() {
        // The overlay flag is set first and the activity is then recreated, so it runs its check
        // again with the permission held. It is expected to finish itself and start
        // SecondPermissionActivity.
        ShadowSettings.setCanDrawOverlays(true)
        compose.activityRule.scenario.recreate()
        compose.activityRule.scenario.onActivity { activity ->
            assertTrue(activity.isFinishing)
            assertEquals(SecondPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

}

@RunWith(AndroidJUnit4::class)
class SecondPermissionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Every runtime permission step two asks for. The tests grant all of them, or all but one.
     */
    private val allPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.READ_PHONE_STATE
    )

    /** Runs step 2 with location on and the given permissions granted. */
    private fun stepTwo(vararg granted: String): SecondPermissionActivity {
        // Only the FUSED provider is switched on, which is the provider the location-off test
        // turns off to reach the location settings branch.
        shadowOf(app.getSystemService(LocationManager::class.java)!!).setProviderEnabled(LocationManager.FUSED_PROVIDER, true)
        shadowOf(app).grantPermissions(*granted)
        // setup() drives the activity through create, start and resume, so the permission and
        // location checks have already run when it returns.
        return Robolectric.buildActivity(SecondPermissionActivity::class.java).setup().get()
    }

    @Test
    fun stepTwoWithEveryPermissionOpensLogin() {
        val second = stepTwo(*allPermissions)
        // Idling the main looper runs any work step two posted before the started activity is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(second.isFinishing)
    }

    @Test
    fun stepTwoWithOnePermissionDeniedSaysSo() {
        // Everything but READ_PHONE_STATE is granted, so Dexter should ask for exactly that one
        // permission, as checked below.
        val second = stepTwo(*allPermissions.filter { it != Manifest.permission.READ_PHONE_STATE }.toTypedArray())
        // Dexter asks through its own activity; the user denies
        val dexterIntent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, dexterIntent.component?.className)
        // The Dexter activity is built from the captured intent so its permission request can be
        // answered by hand.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, dexterIntent).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        // DENIED is fed back for every requested permission, in request order, playing the user's
        // refusal into Dexter, which reports back to step two.
        dexter.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.permission_message_not_allowed), ShadowToast.getTextOfLatestToast())
        assertTrue(second.isFinishing)
    }

    @Test
    fun stepTwoWithLocationOffOpensTheLocationSettings() {
        // Only the FUSED provider is turned off. The location toast and the location settings
        // intent are expected already during setup.
        shadowOf(app.getSystemService(LocationManager::class.java)!!).setProviderEnabled(LocationManager.FUSED_PROVIDER, false)
        val second = Robolectric.buildActivity(SecondPermissionActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.permission_message_location), ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(second).nextStartedActivity.action)
    }
}
