/*
 * Runs the station as a foreground service that logs in and picks a stored club near the device.
 * It fetches that club's pin records and course file, matches pin positions from Bluetooth scans
 * and the server to greens, publishes them on dataEvents and uploads new device readings. Control
 * runs onStartCommand → login → loginListener → prepareService → requestNearbyCcSearch →
 * findNearbyCc (after an archive fetch when due) → requestServerData and downloadCcGbc, whose
 * listeners start the beacon scan. Volley callbacks on the main thread and coroutines on
 * Dispatchers.Default share selectedCc, smartPinData, pendingPackets and the job handles. Server
 * records are re-coded into advertising packets, and a watcher hibernates scanning and advertising
 * once a stored lock time passes.
 */
package com.valtatix.smartpinstation.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertisingSet
import android.bluetooth.le.AdvertisingSetCallback
import android.bluetooth.le.AdvertisingSetParameters
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.ParcelUuid
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.location.LocationListenerCompat
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.data.realm.CCSaveInfo
import com.valtatix.smartpinstation.preferences.UserPreferences
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.model.CCArchiveResponse
import com.valtatix.smartpinstation.service.model.CCInfo
import com.valtatix.smartpinstation.service.model.LoginResponse
import com.valtatix.smartpinstation.service.model.SingleData
import com.valtatix.smartpinstation.service.model.SmartPinServerDataResponse
import com.valtatix.smartpinstation.ui.LoginActivity
import coordinate.CoordinateConverter
import app.course.HoleRecord
import app.course.SmartPinClubInfo
import geometry.Vec2
import geometry.GeoPoint
import geometry.GridPoint
import geometry.Polygon
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import log.Logging
import app.coroutines.CCArchiveWriter
import app.coroutines.DataChangingUpdateLoop
import app.coroutines.FileRequest
import app.coroutines.JsonRequest
import app.coroutines.LoginResultAction
import app.coroutines.LoginServerErrorAction
import app.coroutines.OutputResetAction
import app.coroutines.OutputSingleDataUpdate
import app.coroutines.ReconnectAfterTimeout
import app.coroutines.ResultConsumer
import app.coroutines.ReconnectAfterTimeoutSecond
import app.coroutines.StringRequest
import app.coroutines.beaconScanLoop
import app.coroutines.ccArchiveUpdate
import app.coroutines.ccInfoStateUpdate
import app.coroutines.downloadStateUpdate
import app.coroutines.hibernateQueryLoop
import app.coroutines.hibernateScanLoop
import app.coroutines.lastCcArchiveTimeReader
import app.coroutines.loginSuccessStateUpdate
import app.coroutines.serverReconnectDelay
import android.content.IntentFilter
import androidx.core.location.LocationManagerCompat
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import codec.Archive
import app.archive.ArchiveDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The missing-permission lint check is turned off for the whole class, which calls the scan,
 * advertise, adapter-rename and location APIs directly.
 */
@SuppressLint("MissingPermission")
class SmartPinStationService : Service() {

    private val locationManager by lazy {
        getSystemService(LOCATION_SERVICE) as LocationManager
    }

    private val batteryManager by lazy {
        getSystemService(BATTERY_SERVICE) as BatteryManager
    }

    /**
     * Uses the default locale and time zone. updateSmartPinData compares two Dates by their
     * formatted day string to decide whether something happened today.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd")

    /**
     * Clubs within range, sorted nearest first, as built by findNearbyCc. The list is published
     * through nearbyCcState.
     */
    private var nearbyCcList: List<CCSaveInfo>? = null
    /**
     * The club currently served, or null while none is chosen. findNearbyCc and changeCcSuspend
     * set it, and requestServerData, downloadCcGbc and gbcDownloadListener read it.
     */
    var selectedCc: CCInfo? = null
    /**
     * Course layout built from the downloaded course file. downloadCcGbc does nothing while it is
     * non-null, and requestNearbyCcSearch and changeCcSuspend clear it so the next club's file is
     * fetched.
     */
    var smartPinData: SmartPinClubInfo? = null

    // SmartPin관련 처리 및 상태 관련
    val uiState = MutableStateFlow<ServiceState>(ServiceState.Init) // 서비스 상태
    /**
     * Only RefreshLastLocationLambda writes this. It stays null until the first accepted fix, and
     * findNearbyCc then treats every club as 999 m away.
     */
    private val lastLocation = MutableStateFlow<Location?>(null) // 마지막 위치
    val retryCount = MutableStateFlow(0) // 재시도 카운터

    /**
     * Starts from the field's value at construction, which is null. Later assignments to
     * nearbyCcList reach the flow only through the explicit emit in findNearbyCc.
     */
    val nearbyCcState = MutableStateFlow(nearbyCcList)
    /**
     * Starts from smartPinData at construction, which is null. Assigning smartPinData later does
     * not update this flow by itself.
     */
    val smartPinDataState = MutableStateFlow(smartPinData) // SmartPin 데이터 상태 변화

    // The server's pin data list of the selected club
    val selectedCcState = MutableStateFlow<List<SingleData>?>(null)
    // Buffered, so an emit from the main thread never waits for a collector on the main thread
    val dataEvents = MutableSharedFlow<HoleRecord>(extraBufferCapacity = 64)

    /**
     * startHibernate and stopHibernate each run their body only when this flag changes. Repeated
     * calls from the once-a-second watcher are therefore no-ops.
     */
    private var hibernating = AtomicBoolean(false)

    /**
     * Opened when the service object is created. It holds the club archive that ccArchiveListener
     * writes and findNearbyCc queries.
     */
    private val realm: Realm = Realm.open(
        RealmConfiguration.Builder(schema = setOf(CCSaveInfo::class))
            .schemaVersion(1)
            .name("smartpin")
            .build()
    )

    /**
     * Returned from onBind, so bound clients reach this service instance through
     * LocalBinder.service.
     */
    private val binder = LocalBinder()

    // Service stop flag
    var stopped = false
    /**
     * Makes onStartCommand set up the service only once per instance. Later start commands return
     * immediately.
     */
    private var isStarted = false

    // Network Request Queue
    private val requestQueue by lazy { Volley.newRequestQueue(this) }
    /**
     * Uploads and course-file downloads each get their own Volley queue, so they run apart from
     * the login, archive and server-data requests on requestQueue.
     */
    private val uploadQueue by lazy { Volley.newRequestQueue(this) }
    private val downloadQueue by lazy { Volley.newRequestQueue(this) }

    // Bluetooth
    private val adapter: BluetoothAdapter by lazy {
        ((getSystemService(BLUETOOTH_SERVICE)) as BluetoothManager).adapter
    }

    /**
     * AdvertisingSet APIs exist only from API 26, so on older versions this is null and every
     * advertising call below is skipped through ?.
     */
    private val bluetoothAdvertiser by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            adapter.bluetoothLeAdvertiser
        } else {
            null
        }
    }

    val bluetoothScanner by lazy {
        adapter.bluetoothLeScanner
    }

    /**
     * Legacy mode keeps the packet in the classic advertising format. INTERVAL_HIGH is the slowest
     * preset interval, and the transmit power is -7 dBm. The value is null below API 26, matching
     * bluetoothAdvertiser.
     */
    private val advertisingParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        AdvertisingSetParameters.Builder()
            .setLegacyMode(true)
            .setScannable(true)
            .setInterval(AdvertisingSetParameters.INTERVAL_HIGH)
            .setTxPowerLevel(-7)
            .build()
    } else {
        null
    }

    /**
     * Formats the key-date header of requestServerData, which is 30 minutes ahead and in UTC. For
     * example, at 09:10 UTC the header value ends in 0940.
     */
    @SuppressLint("SimpleDateFormat")
    private val utcFormat = SimpleDateFormat("yyyyMMddHHmm").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Used only to log the time of incoming locations.
     */
    @SuppressLint("SimpleDateFormat")
    private val localFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")

    /**
     * A var that is reused for every build. Each addManufacturerData call under manufacturerId
     * goes into this same builder, so the device name and service UUID are always part of the
     * advertised data.
     */
    var advertiseDataBuilder = AdvertiseData.Builder()
        .setIncludeDeviceName(true)
        .addServiceUuid(ParcelUuid(UUID.fromString("0000DECA-0000-1000-8000-00805F9B34FB")))

    /**
     * Set by advertisingCallback once the set has started and cleared when it stops. Code that
     * changes advertising data goes through it with ?., so it does nothing while no set is
     * running.
     */
    var advertisingSet: AdvertisingSet? = null

    /**
     * Only tracks the running set in advertisingSet. It is null below API 26, like
     * advertisingParams.
     */
    private val advertisingCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        object : AdvertisingSetCallback() {
            override fun onAdvertisingSetStarted(advertisingSet: AdvertisingSet?, txPower: Int, status: Int) {
                super.onAdvertisingSetStarted(advertisingSet, txPower, status)
                // This is the only place a running set is stored, so advertising data can only be
                // changed after the start callback has arrived.
                this@SmartPinStationService.advertisingSet = advertisingSet
            }

            override fun onAdvertisingSetStopped(advertisingSet: AdvertisingSet?) {
                super.onAdvertisingSetStopped(advertisingSet)
                this@SmartPinStationService.advertisingSet = null
            }
        }
    } else {
        null
    }

    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * This one value is both the manufacturer-data key, read in scanCallback and written when
     * advertising, and the id of the foreground notification. Changing it changes both.
     */
    val manufacturerId = 0xDECA

    /**
     * Pairs of index in the server record list and coded packet. serverDataListener fills the
     * queue, and the advertising loops poll it. A concurrent queue is used because the listener
     * runs on the main thread and the loops on Dispatchers.Default.
     */
    val pendingPackets = ConcurrentLinkedQueue<Pair<Int, ByteArray>>()

    /**
     * Each job is cancelled before its replacement is launched wherever it is restarted.
     * stopRunningTask cancels and joins all of them.
     */
    var updateJob: Job? = null
    var queryJob: Job? = null
    private var hibernateJob: Job? = null
    private var scanJob: Job? = null
    var retryJob: Job? = null
    private var searchRetryJob: Job? = null

    /**
     * Registered for screen on/off in prepareService and unregistered in onDestroy.
     */
    private val commandReceiver by lazy {
        ScreenStateReceiver(this)
    }

    /**
     * Time of the last server-data attempt. requestServerData returns early within 5 minutes of
     * it, and changeCcSuspend clears it to force the next request.
     */
    var lastServerRequestTime: Date? = null

    /**
     * ccSearchDone is set once the course file is parsed, and searchActive once server data is
     * processed. Whichever listener finishes second calls ccInfoStateUpdate. Both are reset before
     * a new pair of requests.
     */
    var ccSearchDone = false
    var searchActive = false

    /**
     * Volley delivers this on the main thread, so the runBlocking below holds the main thread
     * until LoginResultAction has finished.
     */
    private val loginListener = Response.Listener<LoginResponse> { response ->
        Logging.logger.debug("onResponse ${response.javaClass}")
        Logging.logger.debug(response)

        // Only loginYn "Y" counts as success. A rejected login clears the stored credentials and
        // opens the login screen.
        if(response.loginYn == "Y") {
            // The login state is published before prepareService starts Bluetooth, location and
            // the club search.
            loginSuccessStateUpdate()
            prepareService()
        } else {
            runBlocking {
                LoginResultAction(this@SmartPinStationService)()
            }
            // The flags are needed because the activity is started from a service context, and
            // they clear any existing task so only the login screen remains.
            startActivity(Intent(this, LoginActivity::class.java).addFlags(LOGIN_ACTIVITY_FLAGS))
        }
    }

    /**
     * A single thread that receives the one-shot getCurrentLocation results from prepareService.
     * onDestroy shuts it down.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Feeds every fix into refreshLastLocation. The listener is removed once findNearbyCc selects
     * a club, and also in stopRunningTask.
     */
    private val locationListener = object : LocationListenerCompat {
        override fun onLocationChanged(location: Location) {
            Logging.logger.debug("LocationListener $location")
            refreshLastLocation(location)
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
            super.onLocationChanged(locations)
            // In a batch, only the newest fix, the last one in the list, is used.
            Logging.logger.debug("LocationListener ${locations.last()}")
            refreshLastLocation(locations.last())
        }

        override fun onFlushComplete(requestCode: Int) {

        }

        override fun onProviderDisabled(provider: String) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            Logging.logger.debug("onStatusChanged")
        }
    }

    // Linear congruential generator used to decode the pin advertisement
    private val LCG_MULTIPLIER = 1103515245L
    private val LCG_INCREMENT = 12345L

    /**
     * Runs on the main thread. writeBlocking returns only after the clubs are stored, so the
     * findNearbyCc call at the end queries the new archive. ccArchiveUpdate runs in parallel and
     * is not awaited.
     */
    private val ccArchiveListener = Response.Listener<CCArchiveResponse> { response ->
        Logging.logger.debug("onResponse ${response.javaClass}")
        Logging.logger.debug(response)

        // The stored clubs are replaced by the clubs in use, then the fetch time is stored.
        realm.writeBlocking(CCArchiveWriter(response))
        CoroutineScope(Dispatchers.Default).launch {
            ccArchiveUpdate()
        }
        findNearbyCc()
    }

    private val serverDataListener = Response.Listener<SmartPinServerDataResponse?> { response ->
        Logging.logger.debug("onResponse ${response?.result} ${response?.dataCount}")

        // A result of 100 is the only success code. Anything else, or a null body, clears the
        // output and schedules ReconnectAfterTimeoutSecond.
        if(response != null && response.result == 100) {
            val newQueue = ConcurrentLinkedQueue<Pair<Int, ByteArray>>()
            try {
                // Keep only the newest record per course and hole.
                val latest = LinkedHashMap<String, SingleData>()
                // Records with equal latitude and longitude, for example both 0.0, are dropped
                // before grouping. updateSmartPinData applies the same test before uploading.
                response.data.filter { it.latitude != it.longitude }.forEach { data ->
                    val key = "${data.csid}_${data.holeNum}"
                    val previous = latest[key]
                    // A null registration date throws here. The catch below then drops all pending
                    // packets and schedules ReconnectAfterTimeout.
                    if(previous == null || previous.getRegDateObj()!!.before(data.getRegDateObj())) {
                        latest[key] = data
                    }
                }
                val latestList = latest.values.toList()
                // Only records registered within the last 24 hours are advertised and applied to
                // the greens. Older ones still reach OutputSingleDataUpdate through latestList.
                val dayAgo = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -24) }

                latestList.forEachIndexed { index, data ->
                    if(data.getRegDateObj()!!.after(dayAgo.time)) {
                        // The index is the position in latestList, so older records leave gaps.
                        // With four records where the second is stale, the queue holds indices 0,
                        // 2 and 3.
                        newQueue.offer(index to encodePacket(data.latitude, data.longitude, data.pinBatteryAdc))
                        // The placeholder address and the name "SERVER" with isDeviceFound false
                        // route this reading into the server slot of the matched hole. The
                        // registration date becomes its update time.
                        updateSmartPinData("00:00:00:00:00:00", "SERVER", data.latitude, data.longitude,
                            data.pinBatteryAdc.toInt(), -1F, false, data.getRegDateObj())
                    }
                }

                // Packets from the current advertising index come first, the earlier ones after
                // them.
                pendingPackets.clear()
                // With retryCount 2 and indices 0 to 4, the queue order becomes 2, 3, 4, 0, 1.
                pendingPackets.addAll(newQueue.filter { it.first >= retryCount.value })
                pendingPackets.addAll(newQueue.filter { it.first < retryCount.value })

                searchActive = true
                // Blocks the main thread until OutputSingleDataUpdate has published latestList.
                runBlocking {
                    OutputSingleDataUpdate(this@SmartPinStationService, latestList)()
                }
                // ccInfoStateUpdate runs here only if the course file was parsed first. Otherwise
                // gbcDownloadListener calls it.
                if(ccSearchDone) {
                    ccInfoStateUpdate()
                }
            } catch (e: Exception) {
                Logging.logger.debug(e.stackTraceToString())
                pendingPackets.clear()
                retryJob?.cancel()
                retryJob = CoroutineScope(Dispatchers.Default).launch {
                    ReconnectAfterTimeout(this@SmartPinStationService)()
                }
            }
        } else {
            runBlocking {
                OutputResetAction(this@SmartPinStationService)()
            }
            retryJob?.cancel()
            retryJob = CoroutineScope(Dispatchers.Default).launch {
                ReconnectAfterTimeoutSecond(this@SmartPinStationService)()
            }
        }
    }

    /**
     * The file has been downloaded into filesDir. If selectedCc was cleared in the meantime, the
     * file is ignored and no scan starts.
     */
    private val gbcDownloadListener = Response.Listener<File> { response ->
        Logging.logger.debug("gbcDownloadListener listener")
        Logging.logger.debug(response)

        selectedCc?.let { cc ->
            val archive = Archive()
            archive.name = response.canonicalPath
            ArchiveDecoder(archive).decode()

            // ccid must be numeric text here, because toInt throws otherwise.
            val club = SmartPinClubInfo(cc.ccid.toInt(), cc.ccname, archive.entries)
            for (courseMap in archive.entries) {
                // Course names are UTF-16: Korean for a Korean locale, else English.
                val nameBuffer = if (Locale.getDefault().language == Locale.KOREA.language) courseMap.koreanName else courseMap.englishName
                // NUL characters in the decoded name are removed.
                val course = SmartPinClubInfo.HoleGroup(courseMap.id, String(nameBuffer, Charsets.UTF_16).replace("\u0000", ""))
                club.courses.add(course)
                // One entry per hole the course has.
                for (holeIndex in 0 until 18) {
                    if (courseMap.dataTables[holeIndex].count == 0) continue
                    course.holes.add(SmartPinClubInfo.HoleGroup.PointTriple(
                        course.HoleEntry(holeIndex + 1, -1.0, -1.0, -1, null),
                        course.HoleEntry(holeIndex + 1, -1.0, -1.0, -1, null),
                        course.HoleEntry(holeIndex + 1, -1.0, -1.0, -1, null)
                    ))
                }
            }

            // smartPinData is set before ccSearchDone and the scan, because updateSmartPinData
            // needs it to match positions to greens.
            smartPinData = club
            downloadStateUpdate(club)
            ccSearchDone = true
            if (searchActive) {
                ccInfoStateUpdate()
            }
            scanJob?.cancel()
            // Any earlier beacon scan is cancelled so only one beaconScanLoop runs, and it starts
            // only after the course layout exists.
            scanJob = CoroutineScope(Dispatchers.Default).launch {
                beaconScanLoop(this)
            }
        }
    }

    /**
     * Public so scan loops outside this class can pass it to the scanner.
     */
    val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)

            val deviceName = result?.device?.name
            val deviceAddress = result?.device?.address

            Logging.logger.debug("onScanResult $deviceName")

            // This one exact name skips decoding. It is reported at a fixed position with battery
            // 4300 and isDeviceFound false, so it lands in the other slot.
            if (deviceName == "gDevice-beacon") {
                updateSmartPinData(deviceAddress!!, deviceName, 35.30922, 128.569682, 4300, 0F, false)
            } else {
                if(deviceName == null || deviceAddress == null) {
                    return
                }

                // Only names starting with NINA or DECA go on. prepareService renames this
                // station's own adapter to "NINA", so advertisements from other stations are
                // decoded here too.
                if(deviceName.startsWith("NINA").not() && deviceName.startsWith("DECA").not()) {
                    return
                }

                Logging.logger.debug("onScanResult $deviceName")

                // result is non-null here because deviceName was read from it.
                val scanRecord = result?.scanRecord!!
                val data = scanRecord.getManufacturerSpecificData(manufacturerId)?.let {
                    ByteBuffer.wrap(it)
                }

                data?.let {
                    try {
                        // Starts from the same seed as encodePacket, and the key stream restarts
                        // for every packet. Latitude, longitude and battery must be decoded in
                        // that order to use the same key bytes.
                        var seed = 5465L
                        var randPair: Pair<Long, Long>

                    /*
                    Packet format
                        [0]     1 byte  skipped
                        [1~4]   4 bytes Latitude (Integer)
                        [5~8]   4 bytes Longitude (Integer)
                        [9~10]  2 bytes Battery level (Short)
                    Each value is XOR-coded with bytes from the LCG stream.
                    */

                        it.get()

                        // Reading an int and widening it sign-extends a negative value into the
                        // high 32 bits. Only the low 4 bytes are read back below, so this does not
                        // affect the result.
                        val codedLatitude = it.int.toLong()
                        val codedLongitude = it.int.toLong()
                        val codedBatteryLevel = it.short

                        val longBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)

                        Logging.logger.debug("codedLatitude in: ${codedLatitude.toString(16)}")
                        // Builds a 4-byte key from successive LCG bytes, first byte lowest: b0 +
                        // b1 shl 8 + b2 shl 16 + b3 shl 24. The bytes never overlap, so + gives
                        // the same value as encodePacket's or.
                        val randLong1 = (0..3).fold(0L) { acc, n ->
                            randPair = nextRandom(seed)
                            seed = randPair.first
                            acc + (randPair.second shl (n * 8))
                        }
                        Logging.logger.debug("randLong in: ${randLong1.toString(16)}")
                        longBuffer.rewind()
                        longBuffer.putLong(codedLatitude xor randLong1)
                        longBuffer.rewind()
                        // After the XOR the long is written big-endian, and getInt(4) reads its
                        // low 4 bytes as a signed int in millionths of a degree. For example,
                        // 35309220 becomes 35.30922.
                        val latitude: Double = 1e-06 * longBuffer.getInt(4)
                        Logging.logger.debug("latitude out: %f".format(latitude))

                        Logging.logger.debug("codedLongitude in: ${codedLongitude.toString(16)}")
                        val randLong2 = (0..3).fold(0L) { acc, n ->
                            randPair = nextRandom(seed)
                            seed = randPair.first
                            acc + (randPair.second shl (n * 8))
                        }
                        Logging.logger.debug("randLong in: ${randLong2.toString(16)}")
                        longBuffer.rewind()
                        longBuffer.putLong(codedLongitude xor randLong2)
                        longBuffer.rewind()
                        val longitude: Double = 1e-06 * longBuffer.getInt(4)
                        Logging.logger.debug("longitude out: %f".format(longitude))

                        Logging.logger.debug("codedBatteryLevel in: ${codedBatteryLevel.toString(16)}")
                        // The battery uses the next 2 key bytes of the same stream.
                        val randInt2 = (0..1).fold(0) { acc, n ->
                            randPair = nextRandom(seed)
                            seed = randPair.first
                            acc + (randPair.second shl (n * 8)).toInt()
                        }
                        Logging.logger.debug("randInt in: ${randInt2.toString(16)}")
                        val batteryLevel = codedBatteryLevel.toInt() xor randInt2
                        Logging.logger.debug("batteryLevel out: $batteryLevel")

                        // Only the exact name "NINA" passes false, putting the reading in the
                        // other slot. Names like "DECA…" or "NINA2" pass true and fill the pin
                        // slot.
                        updateSmartPinData(
                            deviceAddress,
                            deviceName,
                            latitude,
                            longitude,
                            batteryLevel,
                            -1F,
                            deviceName != "NINA"
                        )
                    } catch (e: Exception) {
                        Logging.logger.debug(e.stackTraceToString())
                    }
                }
            }
        }

        // Only logs. The scan is not restarted from here.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)

            Logging.logger.debug("onScanFailed")
        }
    }

    /**
     * The upload reply is only logged. pin.lastUploadTime was already set before the request was
     * queued.
     */
    private val uploadListener = Response.Listener<String> { response ->
        Logging.logger.debug("upload response $response")
    }

    /**
     * Network failure of the login request. LoginServerErrorAction finishes before the login
     * screen opens, on the main thread.
     */
    private val loginErrorListener = Response.ErrorListener { error ->
        Logging.logger.debug("onErrorResponse $error")
        runBlocking {
            LoginServerErrorAction(this@SmartPinStationService)()
        }
        startActivity(Intent(this, LoginActivity::class.java).addFlags(LOGIN_ACTIVITY_FLAGS))
    }

    private val uploadErrorListener = Response.ErrorListener { error ->
        Logging.logger.debug("upload error $error")
    }

    /**
     * Shared by the archive, server-data and course-file requests. Any of them failing clears the
     * output and schedules serverReconnectDelay on retryJob.
     */
    private val errorListener = Response.ErrorListener { error ->
        Logging.logger.debug("onErrorResponse $error")
        Logging.logger.debug(error.stackTraceToString())
        runBlocking {
            OutputResetAction(this@SmartPinStationService)()
        }
        retryJob?.cancel()
        retryJob = CoroutineScope(Dispatchers.Default).launch {
            serverReconnectDelay()
        }
    }

    // After an accepted login: Bluetooth on, the screen receiver, the adapter renamed "NINA" (its
    // own name kept for onDestroy), location, advertising, the hibernate watcher, then the
    // nearby-club search.
    private fun prepareService() {
        Logging.logger.debug("prepareService")
        // A logout stopped the tasks; a new login runs them again.
        stopped = false

        // enable() only starts turning Bluetooth on. If it returns false, the service goes Offline
        // and none of the later steps run, including receiver registration.
        if (!adapter.isEnabled && !adapter.enable()) {
            uiState.value = ServiceState.Offline
            return
        }

        registerReceiver(commandReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ownName = adapter.name
            // The current name is saved only when it is not already "NINA", so a restart while
            // renamed keeps the earlier saved name for onDestroy.
            if (ownName != "NINA") {
                runBlocking {
                    dataStore.updateData { it.copy(originalDeviceName = ownName) }
                }
            }
            adapter.name = "NINA"
        }

        showForegroundNotification(getString(R.string.service_noti_message_location))
        Logging.logger.debug("provider info : ${locationManager.allProviders}")
        // The index is passed to ResultConsumer: 0 for fused, 1 for GPS and 2 for network. Each
        // provider the device has gets one current-location request delivered on executor.
        listOf(LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .forEachIndexed { kind, provider ->
                if (LocationManagerCompat.hasProvider(locationManager, provider)) {
                    LocationManagerCompat.getCurrentLocation(
                        locationManager, provider, null as android.os.CancellationSignal?, executor, ResultConsumer(this, kind)
                    )
                }
            }
        if (LocationManagerCompat.hasProvider(locationManager, LocationManager.FUSED_PROVIDER)) {
            // Continuous updates at most every 10 s or 5 m, from fused when present and from GPS
            // in the next line.
            locationManager.requestLocationUpdates(LocationManager.FUSED_PROVIDER, 10000L, 5.0f, locationListener)
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 5.0f, locationListener)

        // Advertising is stopped before it is started so a repeated prepareService leaves a single
        // running set. The data loop is restarted the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateJob?.cancel()
            updateJob = CoroutineScope(Dispatchers.Default).launch {
                DataChangingUpdateLoop(this@SmartPinStationService, this)()
            }
            bluetoothAdvertiser?.stopAdvertisingSet(advertisingCallback)
            bluetoothAdvertiser?.startAdvertisingSet(advertisingParams, null, null, null, null, advertisingCallback)
        }

        hibernateJob?.cancel()
        // Example: with a stored lock time of 10:00:00, the check at 10:00:01 calls
        // startHibernate. Later checks keep calling it, and the hibernating flag makes them
        // no-ops. A value of -1 means no lock time.
        hibernateJob = CoroutineScope(Dispatchers.Default).launch {
            // Once the lock time stored at screen-off has passed, the service hibernates.
            while (isActive) {
                val lockTime = dataStore.data.first().hibernateStartTime
                if (lockTime != -1L && lockTime <= System.currentTimeMillis()) {
                    startHibernate()
                }
                delay(HIBERNATE_CHECK_MS)
            }
        }

        // Location requests were only just issued, so this first search often finds no location
        // yet and retries every 5 seconds.
        requestNearbyCcSearch()
    }

    /**
     * Codes a reading the way the scan decoder reads it: [0] = 1, then latitude and longitude in
     * millionths of a degree (4 bytes each) and the battery (2 bytes), XOR-coded with one LCG
     * stream from seed 5465.
     */
    private fun encodePacket(latitude: Double, longitude: Double, battery: Short): ByteArray {
        var seed = 5465L
        // seed is shared by all three nextKey calls, so the order latitude, longitude, battery
        // decides which key bytes each field gets, and it must match scanCallback.
        fun nextKey(bytes: Int) = (0 until bytes).fold(0L) { acc, n ->
            val randPair = nextRandom(seed)
            seed = randPair.first
            acc or (randPair.second shl (n * 8))
        }
        // 11 bytes: one marker byte, two 4-byte ints and one 2-byte short, written big-endian.
        return ByteBuffer.allocate(11)
            .put(1)
            .putInt(((latitude * 1e6).toLong() xor nextKey(4)).toInt())
            .putInt(((longitude * 1e6).toLong() xor nextKey(4)).toInt())
            .putShort((battery.toInt() xor nextKey(2).toInt()).toShort())
            .array()
    }

    /**
     * Called from the hibernate watcher, which is why hibernateJob is not cancelled here. The
     * watcher keeps polling for the wake-up side. searchRetryJob is also left running.
     */
    private suspend fun startHibernate() {
        Logging.logger.debug("startHibernate")

        // Does nothing unless hibernation is enabled in preferences, and nothing when already
        // hibernating.
        if (dataStore.data.first().isHibernateSupport && !hibernating.get()) {
            hibernating.set(true)
            bluetoothScanner.stopScan(scanCallback)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bluetoothAdvertiser?.stopAdvertisingSet(advertisingCallback)
            }

            retryJob?.cancel()
            updateJob?.cancel()
            scanJob?.cancel()
            queryJob?.cancel()

            uiState.value = ServiceState.Hibernating
            Logging.logger.debug("startHibernate--")
        }
    }

    /**
     * Runs only when the service is hibernating. It restarts advertising, drains the pending
     * packets and launches the hibernate scan and query loops in place of the jobs startHibernate
     * cancelled. uiState is not changed here.
     */
    fun stopHibernate() {
        Logging.logger.debug("stopHibernate")

        if (hibernating.get()) {
            hibernating.set(false)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bluetoothAdvertiser?.stopAdvertisingSet(advertisingCallback)
                bluetoothAdvertiser?.startAdvertisingSet(
                    advertisingParams,
                    null,
                    null,
                    null,
                    null,
                    advertisingCallback
                )

                // Polls the packets one after another and sets each as advertising data without
                // delay. The loop ends when the queue is empty, and the last packet set stays
                // advertised.
                updateJob = CoroutineScope(Dispatchers.Default).launch {
                    while (isActive && pendingPackets.isNotEmpty()) {
                        val packet = pendingPackets.poll() ?: break
                        advertisingSet?.setAdvertisingData(
                            advertiseDataBuilder.addManufacturerData(manufacturerId, packet.second).build()
                        )
                    }
                }
            }

            scanJob = CoroutineScope(Dispatchers.Default).launch {
                hibernateScanLoop(this)
            }

            queryJob = CoroutineScope(Dispatchers.Default).launch {
                hibernateQueryLoop(this)
            }

            Logging.logger.debug("stopHibernate--")
        }
    }

    /**
     * Uses the same channel and id as onStartCommand, so each call replaces the one ongoing
     * notification text instead of adding another.
     */
    private fun showForegroundNotification(contentText: String) {
        val builder = NotificationCompat.Builder(this, "channel_service")
        builder.setContentTitle("${getString(R.string.app_name)} 1.3.18")
        builder.setTicker("${getString(R.string.app_name)}${getString(R.string.service_noti_ticker)}")
        builder.setContentText(contentText)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setWhen(0)
        builder.setOnlyAlertOnce(true)
        builder.setOngoing(true)

        startForeground(manufacturerId, builder.build())
    }

    /**
     * Chooses selectedCc from the stored clubs, then publishes the nearby list and starts the
     * server-data request, the course download and the periodic query loop. If no club is in
     * range, it reports Failed and searches again.
     */
    private fun findNearbyCc() {
        selectedCc = null

        // True when the last fix is within 1000 m of either of the first two fixed points or
        // within 1500 m of the third. Every stored club then counts as in range.
        val IS_TEST_LOCATION = lastLocation.value?.let {
            with(it) {
                val seoulLocation = Location("HeadOffice").apply {
                    latitude = 37.402535
                    longitude = 127.102222
                }

                val gumjungLocation = Location("TestArea").apply {
                    latitude = 37.430993
                    longitude =126.80204
                }

                val shenzhenLocation = Location("TestArea2").apply {
                    latitude = 22.583741
                    longitude = 113.966235
                }

                distanceTo(seoulLocation) < 1000f ||
                distanceTo(gumjungLocation) < 1000f ||
                distanceTo(shenzhenLocation) < 1500f
            }
        } ?: false

        val ccInRange = mutableListOf<CCSaveInfo>()

        realm.query(CCSaveInfo::class).find().forEach { ccInfo ->
            val ccLoc = Location("CCArchive").apply {
                latitude = ccInfo.latitude
                longitude = ccInfo.longitude
            }

            // Without a fix every club gets 999 m, which is within the 5000 m limit, so all stored
            // clubs are listed.
            val dist = lastLocation.value?.let { last ->
                Logging.logger.debug("== lastLocation $last : ccLocation $ccLoc")
                ccLoc.distanceTo(last)
            } ?: 999f

            Logging.logger.debug("== isTestLocation $IS_TEST_LOCATION")
            Logging.logger.debug("== distance ${dist.toInt()}")

            ccInfo.distance = dist

            if (IS_TEST_LOCATION || ccInfo.distance <= 5000) {
                ccInRange.add(ccInfo)
            }
        }

        // DistanceComparator sorts ascending, nearest first.
        if (ccInRange.size > 1) {
            ccInRange.sortWith(DistanceComparator())
        }

        nearbyCcList = ccInRange.toList()

        val lastCCID = runBlocking {
            dataStore.data.first().lastCCID
        }

        val isLastCCIDSaved = runBlocking {
            dataStore.data.first().isLastCcidSaved
        }

        Logging.logger.debug("lastCCID $lastCCID")
        Logging.logger.debug("isLastCcidSaved $isLastCCIDSaved")

        // The loop walks from farthest to nearest and overwrites selectedCc each time. It
        // therefore ends on the nearest club unless it first meets the club stored as lastCCID,
        // which wins. Example: clubs A at 1 km and B at 3 km with lastCCID B give B, and with no
        // match they give A.
        val ccFindingList = if (ccInRange.size > 1) {
            ccInRange.reversed()
        } else {
            ccInRange.toList()
        }

        for(cc in ccFindingList) {
            selectedCc = CCInfo(
                cc.id,
                cc.name,
                cc.distance,
                cc.restStartTime,
                cc.restEndTime
            )

            if(cc.id == lastCCID) {
                break
            }
        }

        selectedCc?.let {
            Logging.logger.debug("selectedCC : ${it.ccid} : ${it.ccname}")

            // The chosen id is written back only when lastCCID is empty and isLastCcidSaved is
            // true.
            if(lastCCID == "" && isLastCCIDSaved) {
                runBlocking {
                    dataStore.updateData { preferences ->
                        preferences.copy(lastCCID = it.ccid)
                    }
                }
            }

            sendBroadcast(Intent().also { intent ->
                intent.action = "ACTION_SERVICE_PREPARED"
            })

            // Location updates stop once a club is chosen, so lastLocation keeps the fix this
            // choice was made from.
            locationManager.removeUpdates(locationListener)

            runBlocking {
                nearbyCcState.emit(nearbyCcList)
                uiState.emit(ServiceState.ServerDataRequesting(it.ccid, it.ccname))
            }

            // Both flags are reset before the two requests, because their listeners read them to
            // decide which finishes second.
            ccSearchDone = false
            searchActive = false

            requestServerData()

            downloadCcGbc()

            queryJob?.cancel()
            // Twelve delays of serverQueryingDurationM × 5000 ms add up to the configured minutes.
            // For example, 5 gives 12 × 25 s = 5 min. The preference is read before every delay,
            // so a change applies within one step, and requestServerData's own 5-minute guard can
            // still skip a call.
            queryJob = CoroutineScope(Dispatchers.Default).launch {
                while (isActive) {
                    repeat(12) {
                        val durationMillis = dataStore.data.first().let { preferences ->
                            preferences.serverQueryingDurationM * 5000L
                        }

                        delay(durationMillis)
                    }

                    requestServerData()
                }
            }
        } ?: run {
            selectedCc = null

            searchRetryJob?.cancel()
            // Failed is shown 5 s after the empty search, and the search is repeated 5 s later
            // unless stopRunningTask has set stopped.
            searchRetryJob = CoroutineScope(Dispatchers.Default).launch {
                delay(5000L)
                NearbyCcStateLambda(this@SmartPinStationService)(this)

                delay(5000L)
                if(stopped.not()) {
                    requestNearbyCcSearch()
                }
            }
        }
    }

    /**
     * Lets a bound client call this service's public members directly.
     */
    inner class LocalBinder : Binder() {
        val service: SmartPinStationService
            get() = this@SmartPinStationService
    }

    /**
     * States published on uiState. This class sets only some of them, and the rest come from code
     * that writes uiState elsewhere.
     */
    sealed class ServiceState {
        object Init : ServiceState()
        object Offline : ServiceState()
        object Ready : ServiceState()
        data class LoginError(val isAutoLogin: Boolean = true) : ServiceState()
        object LoggingIn : ServiceState()
        object LoggedIn : ServiceState()
        object SearchingCC : ServiceState()
        object Idle : ServiceState()
        data class CCFinding(val location: Location) : ServiceState()
        object Failed : ServiceState()
        object Hibernating : ServiceState()
        data class ServerDataRequesting(val ccId: String?, val ccName: String?) : ServiceState()
        object ServerDataReceived : ServiceState()
        data class DataRefreshing(val ccId: String?, val ccName: String?) : ServiceState()
        object NeedGoogleMap : ServiceState()
    }

    /**
     * 64-bit arithmetic that wraps on overflow. The key byte is bits 16 to 23 of the new seed.
     * Example: seed 0 gives new seed 12345, and 12345 shr 16 is 0, so the byte is 0.
     */
    private fun nextRandom(seed: Long) = (seed * LCG_MULTIPLIER + LCG_INCREMENT).let { newSeed ->
        newSeed to ((newSeed shr 16) and 0xFF)
    }

    // The station API and the course-file server; the system property "smartpin.server" (scheme and
    // authority) points both at another server.
    private fun serverUri(url: String): Uri = Uri.parse(url).let { uri ->
        System.getProperty("smartpin.server")?.let { Uri.parse(it) }?.let { server ->
            uri.buildUpon().scheme(server.scheme).encodedAuthority(server.encodedAuthority).build()
        } ?: uri
    }

    companion object {
        // the login screen opened from the service
        const val LOGIN_ACTIVITY_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        /**
         * Poll period of the hibernate watcher in prepareService.
         */
        const val HIBERNATE_CHECK_MS = 1_000L
    }

    /**
     * The same binder is returned for every bind, and binding does not start any work by itself.
     */
    override fun onBind(intent: Intent): IBinder {
        Logging.logger.info("onBind")
        return binder
    }

    /**
     * The first start sets up the notification channel and foreground notification, clears the
     * cache, and logs in automatically when allowed. Later starts return at once.
     * START_REDELIVER_INTENT asks the system to restart the service with the last intent after it
     * is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logging.logger.info("onStartCommand")

        if (isStarted) {
            return START_REDELIVER_INTENT
        }

        isStarted = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannelGroup(NotificationChannelGroup("group_notification", "SmartPin Scanner Notification Group"))
            // IMPORTANCE_MIN with no badge, lights, vibration or sound, and hidden on the lock
            // screen, keeps the ongoing notification quiet.
            NotificationChannel("channel_service", "SmartPin Scanner Service", NotificationManager.IMPORTANCE_MIN).apply {
                setShowBadge(false)
                enableLights(false)
                enableVibration(false)
                setSound(null, null)
                lockscreenVisibility = Notification.VISIBILITY_SECRET
                notificationManager.createNotificationChannel(this)
            }
        }

        val tickerText = "${getString(R.string.app_name)}${getString(R.string.service_noti_ticker)}"
        val contentTitle = "${getString(R.string.app_name)} 1.3.18"
        val contentText = getString(R.string.service_noti_message_notification_default)

        NotificationCompat.Builder(this, "channel_service").also {
            it.setContentTitle(contentTitle)
            it.setTicker(tickerText)
            it.setContentText(contentText)
            it.setSmallIcon(R.mipmap.ic_launcher)
            it.setPriority(NotificationCompat.PRIORITY_LOW)
            it.setWhen(0)
            it.setOnlyAlertOnce(true)
            it.setOngoing(true)

            // startForeground runs before the cache cleanup and preference reads below, so the
            // service is in the foreground as early as possible.
            startForeground(manufacturerId, it.build())
        }

        try {
            // Failures while deleting the cache are ignored.
            cacheDir.deleteRecursively()
        } catch(e: Exception) {

        }

        runBlocking {
            dataStore.updateData {
                // autoLoginEnabled is reset from autoLogin on every fresh start.
                it.copy(autoLoginEnabled = it.autoLogin)
            }
        }

        val preferences: UserPreferences = runBlocking {
            dataStore.data.first()
        }

        val userId = preferences.userId
        val encryptionPw = preferences.encryptionPw

        // Automatic login needs autoLogin on and both a stored id and a stored encrypted password.
        // Otherwise the service waits for login to be called from elsewhere.
        if(preferences.autoLogin && userId.isNotEmpty() && encryptionPw.isNotEmpty()) {
            login(userId, encryptionPw)
        }

        return START_REDELIVER_INTENT
    }

    /**
     * Sends the id and password as query parameters of a POST. loginListener or loginErrorListener
     * then decides whether the service is prepared or the login screen opens.
     */
    fun login(username: String, password: String) {
        runBlocking {
            uiState.emit(ServiceState.LoggingIn)
        }

        val headers = mutableMapOf<String, String>()

        val uri = serverUri("https://station-api.example/api/auth/index.asp").buildUpon()
            .appendQueryParameter("Type", "station")
            .appendQueryParameter("UserID", username)
            .appendQueryParameter("UserPW", password)
            .build()

        // The query is cleared before logging, so the id and password stay out of the log.
        Logging.logger.debug("url ${uri.buildUpon().clearQuery().build()}")

        val request = JsonRequest(
            uri.toString(),
            LoginResponse::class.java,
            headers,
            loginListener,
            loginErrorListener,
            Request.Method.POST
        )

        requestQueue.add(request)
    }

    /**
     * Queues the course-file download for selectedCc, which must be non-null here because of the
     * !!. gbcDownloadListener builds smartPinData from the file, and errorListener schedules a
     * retry.
     */
    fun downloadCcGbc() {
        // An already parsed layout is kept, so the download happens only after smartPinData has
        // been cleared.
        if(smartPinData != null) {
            return
        }

        val headers = mutableMapOf<String, String>()
        val fileName = "${selectedCc!!.ccid}.gbc"

        val uri = serverUri("https://cdn.example/G3Manager/AutoUpdate/gbc").buildUpon()
            .appendPath(fileName)
            .build()
            .toString()

        Logging.logger.debug("download url $uri")
        // The file is named after the club id, for example 123.gbc, and placed in filesDir.
        val path = File(filesDir, "/$fileName")
        Logging.logger.debug("download path ${path.canonicalPath}")

        val request = FileRequest(
            uri,
            path,
            headers,
            gbcDownloadListener,
            errorListener
        )

        downloadQueue.add(request)
    }

    /**
     * Without a fix it shows SearchingCC and tries again every 5 s until stopped. With a fix it
     * clears smartPinData, shows CCFinding, and either fetches a new club archive or goes straight
     * to findNearbyCc.
     */
    fun requestNearbyCcSearch() {
        Logging.logger.debug("LastLocation ${lastLocation.value}")

        lastLocation.value?.let { loc ->
            smartPinData = null
            val contentText = getString(R.string.service_noti_message_search_nearby)
            showForegroundNotification(contentText)

            Logging.logger.debug("Location ${loc.latitude}, ${loc.longitude} accuracy ${loc.accuracy}")

            runBlocking {
                uiState.emit(ServiceState.CCFinding(loc))
            }

            // CC archive check
            Logging.logger.debug("checkCCArchive")
            val lastCCArchivedTime = runBlocking {
                lastCcArchiveTimeReader()
            }

            // Archive is refreshed once a week, from Monday 00:00
            val lastDefaultCalendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            if (
                lastDefaultCalendar.before(Calendar.getInstance()) &&
                lastCCArchivedTime < lastDefaultCalendar.timeInMillis
            ) {
                Logging.logger.debug("checkCCArchive 1")

                val headers = mutableMapOf<String, String>()
                // The archive request is marked with a type header, and its result arrives in
                // ccArchiveListener.
                headers["type"] = "smartpinstation"

                // Korean names for a Korean locale and English for any other locale.
                val lang = if(Locale.getDefault().language == Locale.KOREA.language) "ko" else "en"

                val uri = serverUri("https://station-api.example/api/check/club_info.asp")
                    .buildUpon()
                    .appendQueryParameter("lang", lang)
                    .build()
                    .toString()

                Logging.logger.debug("url $uri")

                val request = JsonRequest(
                    uri,
                    CCArchiveResponse::class.java,
                    headers,
                    ccArchiveListener,
                    errorListener
                )

                requestQueue.add(request)
            } else {
                Logging.logger.debug("checkCCArchive 2")
                findNearbyCc()
            }
        } ?: let {
            searchRetryJob?.cancel()

            runBlocking {
                uiState.emit(ServiceState.SearchingCC)
            }

            searchRetryJob = CoroutineScope(Dispatchers.Default).launch {
                delay(5000L)
                if(stopped.not()) {
                    requestNearbyCcSearch()
                }
            }
        }
    }

    /**
     * Queues the pin-data request for selectedCc unless the last attempt was under 5 minutes ago,
     * the current hour is within the club's rest hours, or the club id is blank.
     * serverDataListener handles the reply.
     */
    fun requestServerData() {
        val nowTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))

        Logging.logger.debug("requestServerData 1")

        if(lastServerRequestTime != null) {
            // Example: last attempt at 10:00. A call at 10:03 returns, and one at 10:06 goes on.
            if(lastServerRequestTime!!.time > nowTime.timeInMillis - 1000 * 60 * 5) {
                return
            }
        }

        Logging.logger.debug("requestServerData 2")

        selectedCc?.let {
            sendBroadcast(Intent().also { intent ->
                intent.action = "ACTION_SERVICE_PREPARED"
            })

            Logging.logger.debug("requestServerData 3")
            Logging.logger.debug("selectedCC.restStartTime ${it.restStartTime}")
            Logging.logger.debug("selectedCC.restEndTime ${it.restEndTime}")
            Logging.logger.debug("nowTime.get(Calendar.HOUR_OF_DAY) ${nowTime.get(Calendar.HOUR_OF_DAY)}")

            // Hours are compared in Asia/Seoul time and both ends are inclusive. Start 1 and end 5
            // skip 01:00 to 05:59. Start 22 and end 4 wrap past midnight and skip 22:00 to 04:59.
            if(it.restStartTime < it.restEndTime) {
                if(nowTime.get(Calendar.HOUR_OF_DAY) >= it.restStartTime && nowTime.get(Calendar.HOUR_OF_DAY) <= it.restEndTime) {
                    return
                }
            } else {
                if(nowTime.get(Calendar.HOUR_OF_DAY) >= it.restStartTime || nowTime.get(Calendar.HOUR_OF_DAY) <= it.restEndTime) {
                    return
                }
            }

            Logging.logger.debug("requestServerData 4")

            if(it.ccid.isNotBlank()) {
                // Set before the request is queued, so the 5-minute window counts from the attempt
                // whatever its outcome.
                lastServerRequestTime = Date()
            } else {
                return
            }

            Logging.logger.debug("requestServerData 5")

            val headers = mutableMapOf<String, String>()
            val calendar = Calendar.getInstance()
            // The key date is 30 minutes ahead of now, formatted in UTC by utcFormat.
            calendar.add(Calendar.MINUTE, 30)

            showForegroundNotification(it.ccname)

            val keyDate = utcFormat.format(calendar.time)
            val privateKey = "YOUR_BP_KEY"
            val bpid = "YOUR_BP_ID"

            Logging.logger.debug("GolfBuddyBpid $bpid")
            Logging.logger.debug("GolfBuddyKeyDate $keyDate")

            headers["GolfBuddyBpKey"] = privateKey
            headers["GolfBuddyBpid"] = bpid
            headers["GolfBuddyKeyDate"] = keyDate

            val uri = serverUri("https://station-api.example/api/get/intra.asp")
                .buildUpon()
                .appendQueryParameter("ccid", it.ccid)
                .appendQueryParameter("ver", "1.3.18".split(" ")[0])
                .build()
                .toString()

            Logging.logger.debug("url $uri")

            val request = JsonRequest(
                uri,
                SmartPinServerDataResponse::class.java,
                headers,
                serverDataListener,
                errorListener
            )

            requestQueue.add(request)
        }
    }

    /**
     * Matches a reading to the green that contains it and updates that hole's pin, server or other
     * slot. It emits the slot's copy on dataEvents, and for device readings may upload it. If no
     * layout exists or no green matches, it emits a stand-alone entry with hole -1 instead.
     */
    fun updateSmartPinData(
        address: String?,
        deviceName: String,
        latitude: Double,
        longitude: Double,
        battery: Int,
        windSpeed: Float,
        isDeviceFound: Boolean,
        time: Date? = null
    ) {
        Logging.logger.debug("updateSmartPinData ${time?.let{ dateFormat.format(it) }}")

        val now = Calendar.getInstance()

        // Readings inside the club's rest hours are dropped. Unlike requestServerData, the hour
        // here is in the device's default time zone.
        selectedCc?.let {
            if(it.restStartTime < it.restEndTime) {
                if(now.get(Calendar.HOUR_OF_DAY) >= it.restStartTime && now.get(Calendar.HOUR_OF_DAY) <= it.restEndTime) {
                    return@updateSmartPinData
                }
            } else {
                if(now.get(Calendar.HOUR_OF_DAY) >= it.restStartTime || now.get(Calendar.HOUR_OF_DAY) <= it.restEndTime) {
                    return@updateSmartPinData
                }
            }
        }

        smartPinData?.let { gbc ->
            val point = GridPoint()
            var holeAndGreen: SmartPinClubInfo.HoleGroup.PointTriple? = null

            // Find the hole and green whose area contains the pin position
            courseLoop@ for (courseMap in gbc.courseMaps) {
                // The same reading is converted again for every course map, and the converter is
                // created on first use.
                val geoPoint = GeoPoint()
                geoPoint.latitude = latitude
                geoPoint.longitude = longitude
                geoPoint.altitude = 0.0

                if (CoordinateConverter.instance == null) {
                    CoordinateConverter.instance = CoordinateConverter()
                }
                CoordinateConverter.instance!!.toGrid(geoPoint, point, 0)

                // Course corners are stored relative to the course origin, so the origin is added
                // to place them on the grid.
                val corners = Array(4) { GridPoint() }
                for (n in 0 until 4) {
                    corners[n].x = courseMap.corners[n].x + courseMap.origin.x
                    corners[n].y = courseMap.corners[n].y + courseMap.origin.y
                    corners[n].z = courseMap.origin.z
                    corners[n].zone[0] = courseMap.origin.zone[0]
                    corners[n].zone[1] = courseMap.origin.zone[1]
                }

                // A course map whose four-corner area does not contain the point is skipped, and the
                // next one is checked.
                if (!SmartPinClubInfo.isPointInPolygon(point, corners, 4, corners[0].zone[0])) {
                    continue@courseLoop
                }

                // Every course map has 18 hole tables, and each is checked even when the course
                // file had no data for that hole.
                for (holeIndex in 0 until 18) {
                    val greens = courseMap.holes[holeIndex].greens
                    // One green when both green centers are the same
                    val greenCount = if (greens[0].x == greens[1].x && greens[0].y == greens[1].y) 1 else 2

                    for (greenIndex in 0 until greenCount) {
                        // A green outline has at most 19 vertices, stored as offsets from the
                        // green center, which is itself relative to the course origin.
                        val polygon = Array(19) { GridPoint() }
                        var vertexCount = 0

                        // Offset pairs of (0, 0) mark unused slots. Each vertex stays at its own
                        // index while vertexCount counts only the used ones. isPointInPolygon reads the
                        // first vertexCount entries, so this relies on used offsets coming before
                        // the unused ones. A real vertex at offset (0, 0) would be treated as
                        // unused.
                        for (v in 0 until 19) {
                            val hole = courseMap.holes[holeIndex]
                            if (hole.xOffsets[greenIndex][v] != 0 || hole.yOffsets[greenIndex][v] != 0) {
                                vertexCount++
                                polygon[v].x = hole.xOffsets[greenIndex][v] + hole.greens[greenIndex].x + courseMap.origin.x
                                polygon[v].y = hole.yOffsets[greenIndex][v] + hole.greens[greenIndex].y + courseMap.origin.y
                                polygon[v].z = courseMap.origin.z
                                polygon[v].zone[0] = courseMap.origin.zone[0]
                                polygon[v].zone[1] = courseMap.origin.zone[1]
                            }
                        }

                        var isOnGreen = SmartPinClubInfo.isPointInPolygon(point, polygon, vertexCount, polygon[0].zone[0])

                        // The margin check runs only when the point is outside the polygon and
                        // greenCheckOption is nonzero.
                        if (!isOnGreen && runBlocking {
                                dataStore.data.first().greenCheckOption
                            } != 0) {
                            isOnGreen = try {
                                if (CoordinateConverter.instance == null) {
                                    CoordinateConverter.instance = CoordinateConverter()
                                }
                                val converter = CoordinateConverter.instance!!

                                val target = GeoPoint()
                                converter.toGeo(point, target)
                                // Vec2 takes longitude first and latitude second, as x and
                                // y.
                                val coordinate = Vec2(target.longitude, target.latitude)

                                val builder = Polygon.Builder()
                                for (v in 0 until vertexCount) {
                                    val vertex = GeoPoint()
                                    converter.toGeo(polygon[v], vertex)
                                    builder.add(Vec2(vertex.longitude, vertex.latitude))
                                }
                                builder.close()

                                val margin = runBlocking {
                                    dataStore.data.first().greenCheckOption
                                }
                                // Only margins of 5 and 10 widen the test, by 4.5e-05 and 9e-05 in
                                // the units intersectsCircle uses. Any other value gives zero tolerance. Any
                                // exception in the conversion counts as not on the green.
                                val tolerance = when (margin) {
                                    5 -> 4.5e-05
                                    10 -> 9e-05
                                    else -> 0.0
                                }

                                SmartPinClubInfo.intersectsCircle(builder.build(), coordinate, tolerance)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                        }

                        if (isOnGreen) {
                            // If the course or hole is missing from the built layout, the whole
                            // search ends and no other course is tried.
                            val course = gbc.courses.firstOrNull { it.id == courseMap.id } ?: break@courseLoop
                            // Only the holes the course has get an entry, so the hole is found by
                            // its number.
                            val found = course.holes.firstOrNull { it.pin.holeNumber == holeIndex + 1 } ?: break@courseLoop

                            // Hole and green numbers are written into all three slots, so the slot
                            // updated below carries the green on which the match happened.
                            found.other.holeNumber = holeIndex + 1
                            found.server.holeNumber = holeIndex + 1
                            found.pin.holeNumber = holeIndex + 1
                            found.other.greenNumber = greenIndex + 1
                            found.server.greenNumber = greenIndex + 1
                            found.pin.greenNumber = greenIndex + 1

                            holeAndGreen = found
                            break@courseLoop
                        }
                    }
                }
            }

            holeAndGreen?.let { found ->
                val pin = if (!isDeviceFound) {
                    if (deviceName == "SERVER") found.server else found.other
                } else {
                    found.pin
                }
                // Every reading of this slot is timed under its address, for the upload guard below.
                address?.let { pin.addScanTime(it) }

                Logging.logger.debug("smartPinData.lastUpdateTime ${pin.lastUpdateTime?.let { dateFormat.format(it) }}")
                Logging.logger.debug("find SmartPinHoleAndGreen (${pin.courseId} : ${pin.holeNumber} : ${pin.greenNumber})")

                // For a device reading this is true when the server slot or this slot was updated
                // or uploaded on today's date. Other readings count as already uploaded, so they
                // never upload.
                val isUploadedToday = if (isDeviceFound) {
                    val today = dateFormat.format(Date())
                    found.server.lastUpdateTime?.let { dateFormat.format(it) == today } == true ||
                        pin.lastUploadTime?.let { dateFormat.format(it) == today } == true
                } else {
                    true
                }

                // Coordinates are compared at six decimals and battery in steps of ten. For
                // example, 4301 and 4309 match (430), while 4309 and 4310 do not.
                val isSameData = "%.6f".format(pin.latitude) == "%.6f".format(latitude) &&
                    "%.6f".format(pin.longitude) == "%.6f".format(longitude) &&
                    pin.battery / 10 == battery / 10

                // Unchanged data already uploaded today only refreshes the time and re-emits the
                // slot. Nothing is stored or sent.
                if (isSameData && isUploadedToday) {
                    pin.lastUpdateTime = Date()

                    runBlocking {
                        dataEvents.emit(pin.copy().also {
                            it.deviceName = deviceName
                            it.address = address
                        })
                    }
                } else {
                    Logging.logger.debug("SmartPin data is not equaled or do not upload today yet")

                    pin.deviceName = deviceName
                    pin.address = address
                    pin.latitude = latitude
                    pin.longitude = longitude
                    pin.battery = battery
                    pin.windSpeed = windSpeed
                    // Server records keep their registration date as the update time, and other
                    // readings get the current time.
                    pin.lastUpdateTime = time ?: Date()

                    runBlocking {
                        dataEvents.emit(pin.copy().also {
                            it.deviceName = deviceName
                            it.address = address
                        })
                    }

                    // Uploading is limited to device readings with differing coordinates that
                    // either differ from the server slot or have not been uploaded today.
                    if (isDeviceFound && latitude != longitude) {
                        val isSameAsServer = "%.6f".format(found.pin.latitude) == "%.6f".format(found.server.latitude) &&
                            "%.6f".format(found.pin.longitude) == "%.6f".format(found.server.longitude) &&
                            found.pin.battery / 10 == found.server.battery / 10

                        if (!isSameAsServer || !isUploadedToday) {
                            // Counts the scanTimes entries from the last minute, including the one
                            // added above. With two addresses reporting this slot within a minute,
                            // nothing is uploaded.
                            val recentScans = pin.scanTimes.filter {
                                val limit = Calendar.getInstance()
                                limit.add(Calendar.MINUTE, -1)
                                it.value.after(limit)
                            }

                            if (recentScans.size <= 1) {
                                Logging.logger.debug("SmartPin data upload start")
                                pin.lastUploadTime = Date()

                                val headers = mutableMapOf<String, String>()

                                val uri = serverUri("https://station-api.example/api/input/index.asp")
                                    .buildUpon()
                                    .appendQueryParameter("ccid", smartPinData!!.ccid.toString())
                                    .appendQueryParameter("csid", "%d%02d".format(smartPinData!!.ccid, pin.courseId))
                                    .appendQueryParameter("ver", "1.3.18".split(" ")[0])
                                    .appendQueryParameter("hole_num", pin.holeNumber.toString())
                                    .appendQueryParameter("green_num", pin.greenNumber.toString())
                                    .appendQueryParameter("latitude", "%.6f".format(pin.latitude))
                                    .appendQueryParameter("longitude", "%.6f".format(pin.longitude))
                                    .appendQueryParameter(
                                        "tablet_id",
                                        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                                    )
                                    .appendQueryParameter(
                                        "tablet_battery",
                                        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
                                    )
                                    .appendQueryParameter("pin_id", address)
                                    .appendQueryParameter("pin_battery", pin.batteryLevel().toString())
                                    .appendQueryParameter("pin_battery_adc", pin.battery.toString())
                                    .appendQueryParameter("pin_windspeed", "%.1f".format(pin.windSpeed))
                                    .build()
                                    .toString()

                                Logging.logger.debug("url $uri")

                                val request = StringRequest(uri, headers, uploadListener, uploadErrorListener)
                                uploadQueue.add(request)
                            }
                        }
                    }
                }

                // A matched reading ends here, so the fallback below runs only when there is no
                // layout or no green matched.
                return
            }
        }

        // Builds a placeholder course "-" with hole -1 and puts the reading in the slot chosen by
        // the same rule as above. Only the reading itself is emitted.
        val list = ArrayList<SmartPinClubInfo.HoleGroup>()
        val course = SmartPinClubInfo.HoleGroup(0, "-")
        val pin = course.HoleEntry(-1, latitude, longitude, battery, Date())
        pin.deviceName = deviceName
        pin.address = address

        val empty1 = course.HoleEntry(-1, -1.0, -1.0, -1, null)
        val empty2 = course.HoleEntry(-1, -1.0, -1.0, -1, null)

        course.holes.add(
            if (!isDeviceFound) {
                if (deviceName == "SERVER") {
                    SmartPinClubInfo.HoleGroup.PointTriple(empty1, pin, empty2)
                } else {
                    SmartPinClubInfo.HoleGroup.PointTriple(empty1, empty2, pin)
                }
            } else {
                SmartPinClubInfo.HoleGroup.PointTriple(pin, empty1, empty2)
            }
        )

        runBlocking {
            dataEvents.emit(pin)
        }

        list.add(course)
    }

    /**
     * Blocks the caller until RefreshLastLocationLambda has decided whether to accept the fix. A
     * StateFlow emit does not suspend.
     */
    fun refreshLastLocation(location: Location) {
        Logging.logger.debug("refreshLastLocation $location ${localFormat.format(Date(location.time))}")
        runBlocking {
            RefreshLastLocationLambda(location, this@SmartPinStationService)(this)
        }
    }

    /**
     * Setting stopped first keeps pending search retries from searching again. Each job is then
     * cancelled and joined in turn, blocking the caller until all have finished.
     */
    fun stopRunningTask() {
        stopped = true
        locationManager.removeUpdates(locationListener)
        bluetoothScanner?.stopScan(scanCallback)
        advertisingSet = null

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bluetoothAdvertiser?.stopAdvertisingSet(advertisingCallback)
        }

        retryJob?.let {
            runBlocking {
                it.cancelAndJoin()
            }
        }

        searchRetryJob?.let {
            runBlocking {
                it.cancelAndJoin()
            }
        }

        hibernateJob?.let {
            runBlocking {
                it.cancelAndJoin()
            }
        }

        updateJob?.let {
            runBlocking {
                it.cancelAndJoin()
            }
        }

        queryJob?.let {
            runBlocking {
                it.cancelAndJoin()
            }
        }

        scanJob?.let {
            runBlocking {
                it.cancelAndJoin()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Logging.logger.debug("onDestroy")

        // The adapter name saved in prepareService is restored before the tasks stop.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            runBlocking {
                adapter.name = dataStore.data.first().originalDeviceName
            }
        }

        stopRunningTask()

        try {
            // Unregistering throws when the receiver was never registered, for example when
            // prepareService never ran, and that exception is ignored.
            unregisterReceiver(commandReceiver)
        } catch(e: Exception) {
        }

        executor.shutdown()

        Logging.logger.debug("onDestroy End")
    }

    /**
     * Returns a copy of the preferences with lastCCID set to the given club's id.
     */
    class SaveCcIdLambda(private val info: CCInfo) : suspend (UserPreferences) -> UserPreferences
    {
      override suspend operator fun invoke(userPreferences: UserPreferences): UserPreferences {
        return userPreferences.copy(lastCCID = info.ccid)
      }
    }

    /**
     * Reports Failed. findNearbyCc runs it 5 s after a search that found no club.
     */
    class NearbyCcStateLambda(private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
    {
      override suspend operator fun invoke(scope: CoroutineScope) {
        service.uiState.emit(ServiceState.Failed)
      }
    }

    /**
     * Same effect as NearbyCcStateLambda, emitting Failed on the service state.
     */
    class NearbyCcStateLambda2(private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
    {
      override suspend operator fun invoke(scope: CoroutineScope) {
        service.uiState.emit(ServiceState.Failed)
      }
    }

    class ResetCcPreferencesLambda() : suspend (UserPreferences) -> UserPreferences
    {
      override suspend operator fun invoke(userPreferences: UserPreferences): UserPreferences {
        // Sets only lastCCArchiveTime to -1 and copies the other fields unchanged.
        return userPreferences.copy(lastCCArchiveTime = -1L)
      }
    }

    /**
     * Fixes from any provider other than network are accepted regardless of age.
     */
    class RefreshLastLocationLambda(private val location: Location, private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
    {
      override suspend operator fun invoke(scope: CoroutineScope) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, -5)
        // 네트워크 위치는 5분 이내의 것만 사용
        if (location.provider != LocationManager.NETWORK_PROVIDER
          || location.time > calendar.time.time
        ) {
          service.lastLocation.emit(location)
        }
      }
    }

    /**
     * Publishes CCFinding with the given location.
     */
    class RequestNearbyCcSearchLambda(private val location: Location, private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
    {
      override suspend operator fun invoke(scope: CoroutineScope) {
        service.uiState.emit(ServiceState.CCFinding(location))
      }

    }

    /**
     * Orders by ascending distance. If either side is null the pair counts as equal.
     */
    class DistanceComparator : Comparator<CCSaveInfo?> {
        override fun compare(o1: CCSaveInfo?, o2: CCSaveInfo?): Int {
            return o1?.let {
                o2?.let {
                    o1.distance.compareTo(o2.distance)
                }
            } ?: return 0
        }
    }
}
