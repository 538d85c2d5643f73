/*
 * Keeps the login screen's state and links it to SmartPinStationService. When created, it moves
 * any legacy SharedPreferences settings into the DataStore, starts the service in the foreground
 * and binds to it. Once bound, it mirrors the service's uiState into serviceStatus, isBusy and
 * isConnected. login() reads the user id, password and auto-login flows, stores or clears the
 * saved credentials in the service, and then sends the user id with a hashed password.
 * serviceBinder exists only after the connection callback, so login() must not run before then,
 * and onCleared() unbinds.
 */
package com.valtatix.smartpinstation.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.clearAuthInfoCoroutine
import com.valtatix.smartpinstation.service.setAuthInfoCoroutine
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.text.Charsets
import log.Logging

@SuppressLint("StaticFieldLeak", "CommitPrefEdits")
class LoginViewModel(val context: Context) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Opened lazily; it is used only through getPreferences() for the one-time migration in init.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "SMARTPIN_SETTINGS",
            Context.MODE_PRIVATE
        )
    }
    /**
     * Built on first access; runBlocking holds the calling thread until the flow is ready.
     */
    val userIdFlow by lazy {
        runBlocking {
            userIdStateFlow(context)
        }
    }
    val passwordFlow by lazy {
        runBlocking {
            passwordStateFlow()
        }
    }
    val autoLoginFlow by lazy {
        runBlocking {
            autoLoginStateFlow(context)
        }
    }
    /**
     * Stays null until the service reports a login outcome, so the UI can tell "unknown" apart
     * from "failed".
     */
    val isConnected = MutableStateFlow<Boolean?>(null)
    /**
     * True only while the service is in LoggingIn.
     */
    val isBusy = MutableStateFlow(false)
    val serviceStatus = MutableStateFlow<ServiceState?>(null)

    val serviceConnection = BoundServiceConnection()
    val serviceIntent: Intent by lazy { Intent(context, SmartPinStationService::class.java) }
    /**
     * Needs serviceBinder to be set. runBlocking makes the save-or-clear of credentials finish
     * before login is called, so auto-login state and the login request stay in order.
     */
    fun login() {
        val serviceBinder = this.serviceBinder
        val userId = userIdFlow.value.trim()
        val password = passwordFlow.value.trim()
        val autoLogin = autoLoginFlow.value
        runBlocking {
            if(autoLogin) {
                Logging.logger.debug("userId $userId")
                serviceBinder.service.setAuthInfoCoroutine(userId, password)
            } else {
                serviceBinder.service.clearAuthInfoCoroutine()
            }
        }
        // The password is sent as its SHA-256 digest, written as 0x-prefixed hex
        val hashedPassword = try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(password.trim().toByteArray(Charsets.UTF_8))
            // BigInteger with signum 1 reads the digest as a positive number, and %064X pads it to
            // 64 uppercase hex digits. A digest that begins with byte 00 therefore still gives
            // "0x00…", 66 characters in all.
            String.format("0x%064X", BigInteger(1, digest.digest()))
        } catch (e: CloneNotSupportedException) {
            ""
        }
        serviceBinder.service.login(
            userId.trim(),
            hashedPassword
        )
    }


    fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    /**
     * Its collector runs in viewModelScope, so collection stops when the ViewModel is cleared.
     */
    inner class BoundServiceConnection: ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            // The cast works only for the service's in-process LocalBinder; any other binder
            // throws ClassCastException.
            val sBinder = service as SmartPinStationService.LocalBinder
            serviceBinder = sBinder
            viewModelScope.launch {
                serviceBinder.service.uiState.collect {
                    serviceStatus.value = it
                    Logging.logger.debug("serviceBinder.getStatusFlow() ${it::class.java.name}")
                    when(it) {
                        // Idle clears isBusy but leaves isConnected as it was.
                        ServiceState.Idle -> {
                            isBusy.value = false
                        }
                        ServiceState.LoggingIn -> {
                            isBusy.value = true
                        }
                        is ServiceState.LoginError -> {
                            isBusy.value = false
                            isConnected.value = false
                        }
                        ServiceState.LoggedIn -> {
                            isBusy.value = false
                            isConnected.value = true
                        }
                        // The service's first state is no login result yet.
                        ServiceState.Init -> {
                        }
                        // Every later state follows an accepted login.
                        else -> {
                            isConnected.value = true
                        }
                    }
                }
            }
        }

        /**
         * The flows keep their last values after a disconnect.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    init {
        // Move the legacy SharedPreferences settings into the DataStore, then clear them
        if(getPreferences().all.isNotEmpty()) {
            // Default values are used for missing keys: ID "", AUTOLOGIN true, GREENCHECK 5, and
            // LAST_CCID 0, which is stored as "0". The preferences are cleared afterwards, so
            // later launches skip this block.
            runBlocking {
                context.dataStore.updateData {
                    it.copy(
                        userId = getPreferences().getString("ID", "")!!,
                        encryptionPw = getPreferences().getString("PWD", "")!!,
                        autoLogin = getPreferences().getBoolean("AUTOLOGIN", true),
                        greenCheckOption = getPreferences().getInt("GREENCHECK", 5),
                        lastCCID = getPreferences().getInt("LAST_CCID", 0).toString(),
                        loginUserId = getPreferences().getString("ID", "")!!,
                        isAlwaysOn = getPreferences().getBoolean("ALWAYSON", true)
                    )
                }
                // commit() writes synchronously, and it runs only after updateData has returned.
                // The legacy values are therefore removed only once the DataStore holds them.
                getPreferences().edit().clear().commit()
            }
        }
        // Started as well as bound, so the service outlives this binding. BIND_AUTO_CREATE creates
        // it if it is not already running.
        ContextCompat.startForegroundService(context, serviceIntent)
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }
    /**
     * Set only in onServiceConnected. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceBinder: SmartPinStationService.LocalBinder

    override fun onCleared() {
        super.onCleared()
        try {
            // Unbinding when no binding is held throws. The exception is swallowed, so clearing
            // the ViewModel always completes.
            context.unbindService(serviceConnection)
        } catch (e: Exception) {

        }
    }

}
