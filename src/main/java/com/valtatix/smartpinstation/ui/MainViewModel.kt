/*
 * Binds to SmartPinStationService when constructed and, once the binder arrives, launches one
 * collector per service flow that copies each value into this view model's state flows for the
 * screen to observe. Service states pass through ChangeStatusCollector, which records the state
 * and turns it into a status message, a club name or the login flag. Pin records are merged by
 * address into pinsById and republished as a sorted list. Club changes reach the service through
 * the binder, so they work only after the connection has been made.
 */
package com.valtatix.smartpinstation.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.HoleRecord
import app.course.SmartPinClubInfo.HoleGroup
import app.course.conditions.RecordComparator
import app.course.conditions.changeCcCoroutine
import app.course.conditions.changeCcSaveCoroutine
import app.course.conditions.clearCcCoroutine
import app.course.conditions.clearLogCoroutine
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.data.realm.CCSaveInfo
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.SmartPinStationService.LocalBinder
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState
import com.valtatix.smartpinstation.service.changeCcSuspend
import com.valtatix.smartpinstation.service.model.CCInfo
import com.valtatix.smartpinstation.service.model.SingleData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import log.Logging

@SuppressLint("StaticFieldLeak", "MissingPermission")
class MainViewModel(val context: Context) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Read once on first access, blocking the calling thread until the data store yields its first
     * value; onResume reads it again on every resume.
     */
    val alwaysOnFlow: MutableStateFlow<Boolean> by lazy {
        runBlocking {
            MutableStateFlow(context.dataStore.data.first().isAlwaysOn)
        }
    }
    val statusFlow = MutableStateFlow(true)
    val loading = MutableStateFlow(false)
    /**
     * A null value means the service has sent nothing yet, which the screen can tell apart from an
     * empty list.
     */
    val singleDataList = MutableStateFlow<List<SingleData>?>(null)
    val pinDataList = MutableStateFlow<List<HoleGroup>?>(null)
    val sortedPins: MutableStateFlow<List<HoleRecord>> = MutableStateFlow(listOf())
    /**
     * Keyed by record address, so a later record with the same address replaces the earlier one
     * and keeps its original insertion slot; sortedPins is rebuilt from these values after every
     * change.
     */
    val pinsById: LinkedHashMap<String, HoleRecord> = linkedMapOf()
    val progressValue = MutableStateFlow<Int?>(null)
    val ccName = MutableStateFlow<String?>(null)
    val ccSaveInfoList = MutableStateFlow<List<CCSaveInfo>?>(null)
    val changeStatus = MutableStateFlow<ServiceState?>(null)
    val statusMessage = MutableStateFlow(context.getString(R.string.main_message_ready))
    /**
     * Assigned only in onServiceConnected; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceBinder: LocalBinder

    // Set once the service needs a new login (login failed, or logged out)
    val loginRequired = MutableStateFlow(false)
    // Whether a club chosen in the list is stored as the default club
    val useDefaultCC: MutableStateFlow<Boolean> by lazy {
        // Same one-time blocking read as alwaysOnFlow, but nothing here reads it again later.
        runBlocking {
            MutableStateFlow(context.dataStore.data.first().isLastCcidSaved)
        }
    }

    inner class BinderConnection : ServiceConnection {

        /**
         * Each flow is collected in its own coroutine so that one never-ending flow does not hold
         * up the others; all of them stop when viewModelScope is cancelled.
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            serviceBinder = service as LocalBinder
            viewModelScope.launch {
                serviceBinder.service.uiState.collect(statusCollector)
            }
            viewModelScope.launch {
                serviceBinder.service.smartPinDataState.collect {
                    // Null values are skipped, so the screen keeps the last list it was given
                    // instead of being cleared.
                    it ?: return@collect
                    pinDataList.value = it.courses
                }
            }
            viewModelScope.launch {
                serviceBinder.service.nearbyCcState.collect {
                    it ?: return@collect
                    ccSaveInfoList.value = it
                }
            }
            viewModelScope.launch {
                serviceBinder.service.selectedCcState.collect {
                    it ?: return@collect
                    singleDataList.value = it
                }
            }
            viewModelScope.launch {
                serviceBinder.service.dataEvents.collect { hole ->
                    pinsById[hole.address] = hole
                    // Example: records for A, then B, then A again leave two entries, with the
                    // newer A in A's first slot, and RecordComparator orders the copy each time.
                    sortedPins.value = pinsById.values.sortedWith(RecordComparator())
                }
            }
            viewModelScope.launch {
                serviceBinder.service.retryCount.collect {
                    progressValue.value = it.toInt()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    inner class ChangeStatusCollector : FlowCollector<ServiceState> {
        /**
         * changeStatus is set before the message, so observers see every state, including those
         * that leave the message unchanged.
         */
        override suspend fun emit(value: ServiceState) {
            Logging.logger.debug("changeStatusFlowCollector ${value::class.java.name}")
            changeStatus.value = value
            when (value) {
                ServiceState.Hibernating -> {
                    statusMessage.value =
                        context.getString(R.string.main_message_looking_location)
                }

                ServiceState.SearchingCC -> {
                    statusMessage.value =
                        context.getString(R.string.main_message_looking_location)
                }

                is ServiceState.CCFinding -> {
                    // The format string receives the latitude first and the longitude second.
                    statusMessage.value = String.format(
                        context.getString(R.string.main_message_searching_club),
                        value.location.latitude,
                        value.location.longitude
                    )
                }

                // Failed appends the retry hint to the no-club text, while Ready shows the no-club
                // text alone.
                ServiceState.Failed -> {
                    statusMessage.value =
                        context.getString(R.string.main_message_no_cc) +
                                context.getString(R.string.main_message_retry)
                }

                ServiceState.Ready -> {
                    statusMessage.value = context.getString(R.string.main_message_no_cc)
                }

                is ServiceState.ServerDataRequesting -> {
                    // ServerDataRequesting and DataRefreshing both set the club name, but only the
                    // first changes the message.
                    ccName.value = value.ccName
                    statusMessage.value =
                        context.getString(R.string.main_message_requesting_server)
                }

                ServiceState.ServerDataReceived -> {

                }

                is ServiceState.DataRefreshing -> {
                    ccName.value = value.ccName
                }

                // Logged out. (A refused login opens the login screen from the service itself.)
                ServiceState.Idle -> {
                    loginRequired.value = true
                }

                // The screen handles Offline itself; the others change no message.
                ServiceState.Init, ServiceState.Offline, is ServiceState.LoginError, ServiceState.LoggingIn,
                ServiceState.LoggedIn, ServiceState.NeedGoogleMap -> {
                }
            }
        }
    }

    val statusCollector: ChangeStatusCollector = ChangeStatusCollector()

    /**
     * Property initializers run in declaration order before the init block below, so connection
     * already exists when it is passed to bindService.
     */
    val connection: BinderConnection = BinderConnection()

    private val serviceIntent: Intent by lazy {
        Intent(context, SmartPinStationService::class.java)
    }

    init {
        // BIND_AUTO_CREATE starts the service if it is not running; the connection callback comes
        // later, so the flows keep their initial values until then.
        context.bindService(
            serviceIntent,
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun stopService() {
        Logging.logger.debug("stopService")
        try {
            // The binding is dropped before the service is stopped; onCleared unbinds again later,
            // and its catch absorbs that repeated unbind.
            context.unbindService(connection)
            context.stopService(serviceIntent)
        } catch (e: Exception) {
        }
    }

    // The log view starts from an empty pin log.
    fun onLogViewChanged() {
        clearLogCoroutine(this)
    }

    // Switches to the chosen club: the screen first, then the stored default, then the service.
    fun changeCC(info: CCSaveInfo) {
        // Only the fields the service needs are copied from the saved entry.
        val ccInfo = CCInfo(info.id, info.name, info.distance, info.restStartTime, info.restEndTime)
        changeCcCoroutine(this, ccInfo)
        viewModelScope.launch {
            // The switch's useDefaultCC flag decides whether this club is stored as the default or
            // any stored default is cleared; the service switch runs after that step in the same
            // coroutine.
            if (useDefaultCC.value) {
                changeCcSaveCoroutine(this@MainViewModel, ccInfo)
            } else {
                clearCcCoroutine(this@MainViewModel)
            }
            // Depends on serviceBinder, so it must run after onServiceConnected.
            serviceBinder.service.changeCcSuspend(ccInfo)
        }
    }

    override fun onCleared() {
        super.onCleared()
        try {
            context.unbindService(connection)
        } catch (e: Exception) {
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reads the data store again so that a setting changed while the screen was away is shown
        // when it returns.
        runBlocking {
            alwaysOnFlow.emit(context.dataStore.data.first().isAlwaysOn)
        }
    }
}
