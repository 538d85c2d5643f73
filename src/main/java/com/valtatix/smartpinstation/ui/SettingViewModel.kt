/*
 * Holds editable copies of five stored preferences and a binding to SmartPinStationService. Each
 * preference is read lazily on first access, which blocks the calling thread until the data store
 * yields its current value. The value is then held in a MutableStateFlow that the UI can change.
 * save() writes all five back in one data-store update. Construction binds the service and
 * onCleared unbinds it.
 */
package com.valtatix.smartpinstation.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import kotlinx.coroutines.runBlocking

@SuppressLint("StaticFieldLeak")
class SettingViewModel(val context: Context) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Stays null until onServiceConnected runs, because binding is asynchronous.
     */
    var serviceBinder: SmartPinStationService.LocalBinder? = null

    /**
     * First access blocks the caller until the store emits. If save() reads a field nobody
     * touched, the read happens there and writes the stored value back unchanged.
     */
    val dataChangingDurationMs by lazy {
        runBlocking {
            DataChangingDurationQuery(this@SettingViewModel)
        }
    }

    val serverQueryingDurationM by lazy {
        runBlocking {
            ServerQueryingDurationQuery(this@SettingViewModel)
        }
    }

    val greenCheckOption by lazy {
        runBlocking {
            GreenCheckOptionQuery(this@SettingViewModel)
        }
    }

    val isAlwaysOn by lazy {
        runBlocking {
            AlwaysOnQuery(this@SettingViewModel)
        }
    }

    val isHibernateSupport by lazy {
        runBlocking {
            HibernateSupportQuery(this@SettingViewModel)
        }
    }

    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            serviceBinder = service as SmartPinStationService.LocalBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) { }
    }

    init {
        val bindIntent by lazy {
            Intent(context, SmartPinStationService::class.java)
        }

        // BIND_AUTO_CREATE creates the service if it is not already running, for as long as this
        // binding lasts.
        context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun save() {
        runBlocking {
            // A null flag keeps the stored value, so only the three numeric fields are always
            // overwritten.
            context.dataStore.updateData { userPreferences ->
                userPreferences.copy(
                    dataChangingDurationMs = dataChangingDurationMs.value,
                    serverQueryingDurationM = serverQueryingDurationM.value,
                    greenCheckOption = greenCheckOption.value,
                    isAlwaysOn = isAlwaysOn.value ?: userPreferences.isAlwaysOn,
                    isHibernateSupport = isHibernateSupport.value ?: userPreferences.isHibernateSupport
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Exceptions from unbinding are ignored, for example when the bind never went through.
        try { context.unbindService(serviceConnection) }
        catch (ex: Exception) { }
    }
}
