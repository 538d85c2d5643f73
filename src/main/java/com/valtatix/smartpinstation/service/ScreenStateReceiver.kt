/*
 * Records screen power changes for the service in the data store. Screen off stores a
 * hibernateStartTime five minutes ahead. Screen on resets it to -1 and then calls stopHibernate.
 * Each event does its write in a new coroutine on Dispatchers.Default, so onReceive returns
 * without waiting for the data store.
 */
package com.valtatix.smartpinstation.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valtatix.smartpinstation.preferences.dataStore
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenStateReceiver(
    private val service: SmartPinStationService
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        // A null intent or action ends handling, and any other action is ignored.
        when (intent?.action ?: return) {
            Intent.ACTION_SCREEN_OFF -> {
                CoroutineScope(Dispatchers.Default).launch {
                    service.dataStore.updateData {
                        with(Calendar.getInstance()) {
                            // Example: screen off at 10:00 stores the epoch millis of 10:05.
                            add(Calendar.MINUTE, 5)
                            it.copy(
                                hibernateStartTime = this.timeInMillis
                            )
                        }
                    }
                }
            }

            Intent.ACTION_SCREEN_ON -> {
                CoroutineScope(Dispatchers.Default).launch {
                    service.dataStore.updateData {
                        it.copy(
                            hibernateStartTime = -1
                        )
                    }
                    // Runs only after hibernateStartTime has been reset to -1.
                    service.stopHibernate()
                }
            }
        }
    }
}
