/*
 * Launch screen that starts SmartPinStationService and shows a finish dialog. It stays open until
 * the service broadcasts ACTION_SERVICE_PREPARED, which finishes it. In parallel it asks the Play
 * app update manager for update info. When an update is available, or a developer-triggered one is
 * in progress, it starts an immediate update flow hosted by this activity. Back presses and a
 * timeout send the user to the home screen rather than closing the activity. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.valtatix.smartpinstation.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.course.conditions.FinishDialogComposables
import kotlinx.coroutines.delay
import log.Logging

class TransparentActivity: ComponentActivity(), OnSuccessListener<AppUpdateInfo> {
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    // Closes this screen once the service reports that it is ready.
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "ACTION_SERVICE_PREPARED" -> finish()
            }
        }
    }

    init {
        // Falls back to the home screen after three minutes.
        lifecycleScope.launchWhenCreated {
            // 180000 ms is three minutes. The coroutine belongs to lifecycleScope and is cancelled
            // on destroy, so finishing earlier skips the jump home.
            delay(180000L)
            Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.run {
                startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // No failure listener is added, so only a successful lookup reaches onSuccess.
        appUpdateInfoTask.addOnSuccessListener(this)

        // RECEIVER_NOT_EXPORTED accepts only broadcasts from within this app, so the prepared
        // signal has to come from the app itself.
        ContextCompat.registerReceiver(this, updateReceiver, IntentFilter().also { filter ->
            filter.addAction("ACTION_SERVICE_PREPARED")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)

        setContent(content = FinishDialogComposables.content)

        // 서비스
        val serviceIntent = Intent(this, SmartPinStationService::class.java)

        // Service Starts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // From Android O a started service must be a foreground service, and it has to call
            // startForeground shortly after starting.
            startForegroundService(serviceIntent)
        else
            startService(serviceIntent)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // Back opens the home screen instead of finishing, which leaves this activity alive
            // and waiting for the service broadcast.
            override fun handleOnBackPressed() {
                Intent(Intent.ACTION_MAIN).also { startIntent ->
                    startIntent.addCategory(Intent.CATEGORY_HOME)
                }.run {
                    startActivity(this)
                }
            }
        })
    }

    override fun onSuccess(result: AppUpdateInfo?) {
        if (result == null) return
        val updateStatus = result.updateAvailability()

        when (updateStatus) {
            UpdateAvailability.UPDATE_AVAILABLE,
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                Logging.logger.debug("Update!!!! $updateStatus")
                // IMMEDIATE runs the blocking full-screen update. In the in-progress case it
                // resumes the developer-triggered update that already started.
                appUpdateManager.startUpdateFlow(
                    result,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
            else -> {
                // Every other status, such as no update or unknown, is only logged, and the screen
                // keeps waiting for the service.
                Logging.logger.debug("Finish!!!! $updateStatus")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Logging.logger.debug("onDestroy")
        // Pairs with the registration in onCreate; each runs once per instance.
        unregisterReceiver(updateReceiver)
    }
}
