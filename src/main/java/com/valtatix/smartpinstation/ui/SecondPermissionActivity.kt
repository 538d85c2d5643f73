/*
 * Controls the permission step, where location must be on before permissions are requested. Each
 * onResume checks the location provider that fits the Android version. If it is off, a toast is
 * shown, location settings are opened and the method returns. If it is on, the Dexter request is
 * run, and its results go to PermissionsListener. The builder is created once and reused on later
 * resumes.
 */
package com.valtatix.smartpinstation.ui

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.setContent
import app.course.conditions.SecondPermissionActivityBase
import app.course.conditions.TopBarComposables
import com.valtatix.smartpinmanager.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder

class SecondPermissionActivity: SecondPermissionActivityBase() {

    private val locationManager: LocationManager by lazy {
        getSystemService(LOCATION_SERVICE) as LocationManager
    }

    private val permissionListener: PermissionsListener by lazy {
        PermissionsListener(this)
    }

    private val permissionBuilder: DexterBuilder by lazy {
        // From Android 12 (S), the Bluetooth scan, advertise and connect permissions must be
        // granted at runtime, so they are added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Dexter.withContext(this).withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_PHONE_STATE)
        } else {
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE)
        }.withListener(permissionListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent{
            TopBarComposables().TopBarContent()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The fused provider is checked from S onward, and GPS on older versions.
            if (!locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)) {
                Toast.makeText(
                    this,
                    getString(R.string.permission_message_location),
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
                // The return skips the permission request. onResume runs again when the user comes
                // back from settings, so the checks are repeated then.
                return
            }
        } else {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(
                    this,
                    getString(R.string.permission_message_location),
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
                return
            }
        }
        // Runs on every resume that passes the location check.
        permissionBuilder.check()
    }
}
