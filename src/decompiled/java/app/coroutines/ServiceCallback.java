package app.coroutines;

import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import com.valtatix.smartpinmanager.R;
import com.valtatix.smartpinstation.service.ScreenStateReceiver;
import com.valtatix.smartpinstation.service.SmartPinStationService;
import com.valtatix.smartpinstation.service.model.CCArchiveResponse;
import com.valtatix.smartpinstation.service.model.CCInfo;
import com.valtatix.smartpinstation.service.model.LoginResponse;
import com.valtatix.smartpinstation.service.model.SingleData;
import com.valtatix.smartpinstation.service.model.SmartPinServerDataResponse;
import com.valtatix.smartpinstation.ui.LoginActivity;

import da.b1_2;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function1;

import codec.Archive;
import app.archive.ArchiveDecoder;
import codec.DecoderState;
import app.course.SmartPinClubInfo;

public final class ServiceCallback implements g4.p_2.b_2,
        g4.p_2.a_2 {
    public final int mode;
    public final SmartPinStationService service;

    @Override
    public final void a(g4.s_2 error) {
        switch (this.mode) {
            case 4: {
                SmartPinStationService this$0 = this.service;
                int index = SmartPinStationService.PLACEHOLDER_INDEX;
                m7.i_2.e(this$0, "this$0");
                ta.a_2.a.a(new StringBuilder().append("onErrorResponse ")
                        .append(error != null ? error.getMessage() : null).toString());
                a1.c_2.B1(new LoginErrorTask(this$0, null));
                Intent intent = new Intent(this$0, LoginActivity.class);
                intent.addFlags(335577088);
                this$0.startActivity(intent);
                return;
            }
            default: {
                SmartPinStationService this$0 = this.service;
                int index = SmartPinStationService.PLACEHOLDER_INDEX;
                m7.i_2.e(this$0, "this$0");
                ta.a_2.a.a(new StringBuilder().append("onErrorResponse ")
                        .append(error != null ? error.getMessage() : null).toString());
                a1.c_2.B1(new ServerDataErrorTask(this$0, null));
                b1_2 previousJob = this$0.retryJob;
                if (previousJob != null) {
                    previousJob.b(null);
                }
                this$0.retryJob = a1.c_2.W0(a9.e_2.i(da.h0_2.a), null, 0,
                        new ServerDataRetryTask(this$0, null), 3);
                return;
            }
        }
    }

    @Override
    public final void b(Object data) {
        try {
            switch (this.mode) {
                case 0: {
                    SmartPinStationService this$0 = this.service;
                    LoginResponse dataResponse = (LoginResponse) data;
                    int index = SmartPinStationService.PLACEHOLDER_INDEX;
                    m7.i_2.e(this$0, "this$0");
                    if (dataResponse != null) {
                        if (m7.i_2.a(dataResponse.getLoginYn(), "Y")) {
                            a1.c_2.B1(new LoginSucceededTask(this$0, null));
                            a1.c_2.B1(new LoginFollowUpTask(this$0, null));
                            ta.a_2.a_3 logger = ta.a_2.a;
                            logger.a("prepareService");
                            if (!this$0.getBluetoothAdapter().isEnabled()) {
                                boolean isEnabled = this$0.getBluetoothAdapter().enable();
                                if (!isEnabled) {
                                    a1.c_2.B1(new BluetoothEnableFailedTask(this$0, null));
                                    return;
                                }
                                a1.c_2.B1(new BluetoothEnabledTask(null));
                            }
                            ScreenStateReceiver receiver = (ScreenStateReceiver) this$0.commandReceiver.getValue();
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("android.intent.action.SCREEN_ON");
                            filter.addAction("android.intent.action.SCREEN_OFF");
                            c7.o_2 unit = c7.o_2.a;
                            this$0.registerReceiver(receiver, filter);
                            if (Build.VERSION.SDK_INT >= 26) {
                                boolean supported2M = this$0.getBluetoothAdapter().isLe2MPhySupported();
                                if (!supported2M) {
                                    logger.b("2M PHY not supported!");
                                }
                                boolean supportedExtended = this$0.getBluetoothAdapter().isLeExtendedAdvertisingSupported();
                                if (!supportedExtended) {
                                    logger.b("LE Extended Advertising not supported!");
                                }
                                logger.a("LE MaxDataLength "
                                        + this$0.getBluetoothAdapter().getLeMaximumAdvertisingDataLength());
                                a1.c_2.B1(new LeCapabilityTask(this$0, null));
                                this$0.getBluetoothAdapter().setName("NINA");
                                a1.c_2.B1(new AdapterRenamedTask(null));
                            }
                            a1.c_2.B1(new LocationSetupTask(this$0, null));
                            String locMessage = this$0.getString(R.string.service_noti_message_location);
                            m7.i_2.d(locMessage, "getString(R.string.service_noti_message_location)");
                            this$0.showForegroundNotification(locMessage);
                            List<String> providers = this$0.getLocationManager().getAllProviders();
                            m7.i_2.d(providers, "locationManager.allProviders");
                            logger.a("provider info : " + providers);
                            boolean fusedAvailable = p2.i_2.b(this$0.getLocationManager(), "fused");
                            if (fusedAvailable) {
                                p2.i_2.a(this$0.getLocationManager(), "fused", this$0.executor,
                                        new CurrentLocationConsumer(this$0, 0));
                            }
                            boolean gpsAvailable = p2.i_2.b(this$0.getLocationManager(), "gps");
                            if (gpsAvailable) {
                                p2.i_2.a(this$0.getLocationManager(), "gps", this$0.executor,
                                        new CurrentLocationConsumer(this$0, 1));
                            }
                            boolean networkAvailable = p2.i_2.b(this$0.getLocationManager(), "network");
                            if (networkAvailable) {
                                p2.i_2.a(this$0.getLocationManager(), "network", this$0.executor,
                                        new CurrentLocationConsumer(this$0, 2));
                            }
                            boolean fusedAvailable2 = p2.i_2.b(this$0.getLocationManager(), "fused");
                            LocationManager manager = this$0.getLocationManager();
                            p2.c_2 listener = this$0.locationListener;
                            if (fusedAvailable2) {
                                manager.requestLocationUpdates("fused", 10000L, 5.0f, listener);
                                this$0.getLocationManager().requestLocationUpdates("gps", 10000L, 5.0f, this$0.locationListener);
                            } else {
                                manager.requestLocationUpdates("gps", 10000L, 5.0f, listener);
                            }
                            if (Build.VERSION.SDK_INT >= 26) {
                                this$0.updateJob = a1.c_2.W0(a9.e_2.i(da.h0_2.a), null, 0,
                                        new AdvertisingUpdateTask(this$0, null), 3);
                                BluetoothLeAdvertiser advertiser = this$0.getBluetoothAdvertiser();
                                if (advertiser != null) {
                                    advertiser.stopAdvertisingSet(this$0.advertisingCallback);
                                }
                                BluetoothLeAdvertiser startAdvertiser = this$0.getBluetoothAdvertiser();
                                if (startAdvertiser != null) {
                                    androidx.compose.ui.platform.a0_2.d(startAdvertiser, this$0.advertisingParams,
                                            this$0.advertisingCallback);
                                }
                            }
                            this$0.pendingJob = a1.c_2.W0(a9.e_2.i(da.h0_2.a), null, 0,
                                    new PendingDataTask(this$0, null), 3);
                            this$0.requestNearbyCcSearch();
                            return;
                        }
                        a1.c_2.B1(new LoginRejectedTask(this$0, null));
                        Intent loginIntent = new Intent(this$0, LoginActivity.class);
                        loginIntent.addFlags(335577088);
                        this$0.startActivity(loginIntent);
                    }
                    return;
                }
                case 1: {
                    SmartPinStationService this$0 = this.service;
                    CCArchiveResponse archive = (CCArchiveResponse) data;
                    int index = SmartPinStationService.PLACEHOLDER_INDEX;
                    m7.i_2.e(this$0, "this$0");
                    l6.i0_2 realm = this$0.realm;
                    ArchiveWriteBlock txn = new ArchiveWriteBlock(archive);
                    realm.getClass();
                    realm.n.b("Cannot initiate transaction when already in a write transaction");
                    l6.k0_2 writeTxn = new l6.k0_2(realm, (Function1) txn, null);
                    f7.g_2 coroutineContext = f7.g_2.h;
                    a1.c_2.A1(coroutineContext, writeTxn);
                    a1.c_2.W0(a9.e_2.i(da.h0_2.a), null, 0, new ArchiveSavedTask(this$0, null), 3);
                    this$0.findNearbyCc();
                    return;
                }
                case 2: {
                    SmartPinStationService this$0 = this.service;
                    SmartPinServerDataResponse response = (SmartPinServerDataResponse) data;
                    int index = SmartPinStationService.PLACEHOLDER_INDEX;
                    m7.i_2.e(this$0, "this$0");
                    ta.a_2.a_3 logger = ta.a_2.a;
                    logger.a(new StringBuilder().append("onResponse ")
                            .append(response != null ? Integer.valueOf(response.getResult()) : null).toString());
                    logger.a(new StringBuilder().append("onResponse ")
                            .append(response != null ? Integer.valueOf(response.getDataCount()) : null).toString());
                    Integer respSize = null;
                    ArrayList<SingleData> allData = null;
                    if (response != null) {
                        allData = response.getData();
                    }
                    if (allData != null) {
                        respSize = allData.size();
                    }
                    logger.a(new StringBuilder().append("onResponse ").append(respSize).toString());
                    if (response != null && response.getResult() == 100) {
                        ConcurrentLinkedQueue<c7.h_2> newQueue = new ConcurrentLinkedQueue<>();
                        try {
                            // Keep only the newest record per course and hole.
                            LinkedHashMap latestMap = new LinkedHashMap();
                            ArrayList<SingleData> rawList = response.getData();
                            Iterator<SingleData> rawIter = rawList.iterator();
                            while (rawIter.hasNext()) {
                                SingleData snapshot = rawIter.next();
                                boolean invalid = false;
                                if (snapshot.getLatitude() == snapshot.getLongitude()) {
                                    invalid = true;
                                }
                                if (!invalid) {
                                    String key = snapshot.getCsid() + "_" + snapshot.getHoleNum();
                                    SingleData previous = (SingleData) latestMap.get(key);
                                    c7.o_2 unit = null;
                                    if (previous != null) {
                                        Date prevTime = previous.getRegDateObj();
                                        m7.i_2.b(prevTime);
                                        Date currentTime = snapshot.getRegDateObj();
                                        boolean isBehind = prevTime.before(currentTime);
                                        if (isBehind) {
                                            latestMap.put(key, snapshot);
                                        }
                                        unit = c7.o_2.a;
                                    }
                                    if (unit == null) {
                                        latestMap.put(key, snapshot);
                                        c7.o_2 unit2 = c7.o_2.a;
                                    }
                                }
                            }
                            List<SingleData> latestList = d7.w_2.a2(latestMap.values());
                            Iterator<SingleData> listIter = latestList.iterator();
                            int idx = 0;
                            while (listIter.hasNext()) {
                                SingleData entry = listIter.next();
                                int position = idx;
                                idx++;
                                if (position < 0) {
                                    a9.e_2.d1();
                                    throw null;
                                }
                                Date recordedAt = entry.getRegDateObj();
                                m7.i_2.b(recordedAt);
                                Calendar dayAgo = Calendar.getInstance();
                                dayAgo.add(11, -24);
                                c7.o_2 skipUnit = c7.o_2.a;
                                boolean recentEntry = recordedAt.after(dayAgo.getTime());
                                if (!recentEntry) {
                                    continue;
                                }
                                double latitude = entry.getLatitude();
                                long encLat = (long) (latitude * 1.0E6d);
                                double longitude = entry.getLongitude();
                                long encLon = (long) (longitude * 1.0E6d);
                                short battery = entry.getPinBatteryAdc();
                                ByteBuffer latBuffer = ByteBuffer.allocate(8);
                                a1.c_2.r(16);
                                String latHex = Long.toString(encLat, 16);
                                m7.i_2.d(latHex, "toString(this, checkRadix(radix))");
                                String latInMessage = String.format("tempLati in: %s", Arrays.copyOf(new Object[]{latHex}, 1));
                                m7.i_2.d(latInMessage, "format(format, *args)");
                                logger.a(latInMessage);
                                // Values are XOR-masked with bytes from the service's pseudo-random sequence.
                                long latMask = 0L;
                                long seed = 5465L;
                                for (int shift = 0; shift < 4; shift++) {
                                    c7.h_2 nextPair = this$0.nextRandom(seed);
                                    Number firstNumber = (Number) nextPair.h;
                                    long nextValue = firstNumber.longValue();
                                    Number secondNumber = (Number) nextPair.i;
                                    long maskedValue = secondNumber.longValue();
                                    long shifted = maskedValue << (shift * 8);
                                    latMask |= shifted;
                                    seed = nextValue;
                                    c7.o_2 masked = c7.o_2.a;
                                }
                                ((Buffer) latBuffer).rewind();
                                long latEncoded = encLat ^ latMask;
                                latBuffer.putLong(latEncoded);
                                ((Buffer) latBuffer).rewind();
                                int encodedLat = latBuffer.getInt(4);
                                ta.a_2.a_3 rawLatLogger = ta.a_2.a;
                                a1.c_2.r(16);
                                String latHexOut = Long.toString(encLat, 16);
                                m7.i_2.d(latHexOut, "toString(this, checkRadix(radix))");
                                String rawLatMessage = String.format("tempLati out: %s", Arrays.copyOf(new Object[]{latHexOut}, 1));
                                m7.i_2.d(rawLatMessage, "format(format, *args)");
                                rawLatLogger.a(rawLatMessage);
                                a1.c_2.r(16);
                                String lonHexRaw = Long.toString(encLon, 16);
                                m7.i_2.d(lonHexRaw, "toString(this, checkRadix(radix))");
                                String lonHexRawMessage = String.format("tempLong in: %s", Arrays.copyOf(new Object[]{lonHexRaw}, 1));
                                m7.i_2.d(lonHexRawMessage, "format(format, *args)");
                                rawLatLogger.a(lonHexRawMessage);
                                long lonSeed = seed;
                                long loOut = 0L;
                                for (int loShift = 0; loShift < 4; loShift++) {
                                    c7.h_2 nextPair = this$0.nextRandom(lonSeed);
                                    Number firstNumber = (Number) nextPair.h;
                                    lonSeed = firstNumber.longValue();
                                    Number secondNumber = (Number) nextPair.i;
                                    long maskedValue = secondNumber.longValue();
                                    long shifted = maskedValue << (loShift * 8);
                                    loOut |= shifted;
                                    c7.o_2 masked = c7.o_2.a;
                                }
                                ((Buffer) latBuffer).rewind();
                                loOut = loOut ^ encLon;
                                latBuffer.putLong(loOut);
                                ((Buffer) latBuffer).rewind();
                                int encodedLon = latBuffer.getInt(4);
                                ta.a_2.a_3 lonLogger = ta.a_2.a;
                                a1.c_2.r(16);
                                String lonHexEncoded = Long.toString(encLon, 16);
                                m7.i_2.d(lonHexEncoded, "toString(this, checkRadix(radix))");
                                String lonMsgHexEncoded = String.format("tempLong out: %s", Arrays.copyOf(new Object[]{lonHexEncoded}, 1));
                                m7.i_2.d(lonMsgHexEncoded, "format(format, *args)");
                                lonLogger.a(lonMsgHexEncoded);
                                a1.c_2.r(16);
                                String battHex = Integer.toString(battery, 16);
                                m7.i_2.d(battHex, "toString(this, checkRadix(radix))");
                                String battInMessage = String.format("tempBatteryLevel in: %s", Arrays.copyOf(new Object[]{battHex}, 1));
                                m7.i_2.d(battInMessage, "format(format, *args)");
                                lonLogger.a(battInMessage);
                                int battOut = 0;
                                for (int battShift = 0; battShift < 2; battShift++) {
                                    c7.h_2 nextPair = this$0.nextRandom(lonSeed);
                                    Number firstNumber = (Number) nextPair.h;
                                    lonSeed = firstNumber.longValue();
                                    Number secondNumber = (Number) nextPair.i;
                                    long maskedValue = secondNumber.longValue();
                                    long shifted = maskedValue << (battShift * 8);
                                    battOut |= (int) shifted;
                                    c7.o_2 masked = c7.o_2.a;
                                }
                                battOut ^= battery;
                                ta.a_2.a_3 battLogger = ta.a_2.a;
                                a1.c_2.r(16);
                                String battHexEncoded = Integer.toString(battOut, 16);
                                m7.i_2.d(battHexEncoded, "toString(this, checkRadix(radix))");
                                String battHexOutMessage = String.format("tempBatteryLevel out: %s", Arrays.copyOf(new Object[]{battHexEncoded}, 1));
                                m7.i_2.d(battHexOutMessage, "format(format, *args)");
                                battLogger.a(battHexOutMessage);
                                a1.c_2.r(16);
                                String encodedLatHex = Integer.toString(encodedLat, 16);
                                m7.i_2.d(encodedLatHex, "toString(this, checkRadix(radix))");
                                a1.c_2.r(16);
                                String encodedLonHex = Integer.toString(encodedLon, 16);
                                m7.i_2.d(encodedLonHex, "toString(this, checkRadix(radix))");
                                a1.c_2.r(16);
                                String battOutHex = Integer.toString(battOut, 16);
                                m7.i_2.d(battOutHex, "toString(this, checkRadix(radix))");
                                String packetFormat = String.format("SendData : 01%s%s%s\n", Arrays.copyOf(new Object[]{ba.m_2.H1(encodedLatHex, 8), ba.m_2.H1(encodedLonHex, 8), ba.m_2.H1(battOutHex, 4)}, 3));
                                m7.i_2.d(packetFormat, "format(format, *args)");
                                battLogger.a(packetFormat);
                                ByteBuffer packetBuffer = ByteBuffer.allocate(11);
                                packetBuffer.put((byte) 1);
                                packetBuffer.putInt(encodedLat);
                                packetBuffer.putInt(encodedLon);
                                packetBuffer.putShort((short) battOut);
                                Integer packetIndex = position;
                                byte[] packetBytes = packetBuffer.array();
                                c7.h_2 packetPair = new c7.h_2(packetIndex, packetBytes);
                                newQueue.offer(packetPair);
                                double lat = entry.getLatitude();
                                double lon = entry.getLongitude();
                                short voltage = entry.getPinBatteryAdc();
                                Date stampTime = entry.getRegDateObj();
                                this$0.updateSmartPinData("00:00:00:00:00:00", "SERVER", lat, lon, voltage, -1.0f, false, stampTime);
                            }
                            // Packets from the current start index come first, the earlier ones after them.
                            this$0.pendingPackets.clear();
                            for (c7.h_2 queuedPair : newQueue) {
                                int currentIndex = ((Number) queuedPair.h).intValue();
                                int startIndex = ((Number) this$0.retryCount.getValue()).intValue();
                                boolean fromStart = currentIndex >= startIndex;
                                if (fromStart) {
                                    this$0.pendingPackets.add(queuedPair);
                                }
                            }
                            for (c7.h_2 queuedPair : newQueue) {
                                int currentIndex = ((Number) queuedPair.h).intValue();
                                int startIndex = ((Number) this$0.retryCount.getValue()).intValue();
                                boolean beforeStart = currentIndex < startIndex;
                                if (beforeStart) {
                                    this$0.pendingPackets.add(queuedPair);
                                }
                            }
                            this$0.searchActive = true;
                            a1.c_2.B1(new ServerDataLoadedTask(this$0, latestList, null));
                            boolean ccResolved = this$0.ccSearchDone;
                            if (ccResolved) {
                                a1.c_2.B1(new ServerDataReadyTask(this$0, null));
                                return;
                            }
                            return;
                        } catch (Exception workingErr) {
                            ta.a_2.a.a(a1.b_2.E0(workingErr));
                            this$0.pendingPackets.clear();
                            b1_2 oldJob = this$0.retryJob;
                            if (oldJob != null) {
                                oldJob.b(null);
                            }
                            this$0.retryJob = a1.c_2.W0(a9.e_2.i(da.h0_2.a), null, 0,
                                    new ServerDataParseRetryTask(this$0, null), 3);
                            return;
                        }
                    }
                    a1.c_2.B1(new ServerDataFailedTask(this$0, null));
                    b1_2 faultJob = this$0.retryJob;
                    if (faultJob != null) {
                        faultJob.b(null);
                    }
                    this$0.retryJob = a1.c_2.W0(a9.e_2.i(da.h0_2.a), null, 0,
                            new ServerDataFailedRetryTask(this$0, null), 3);
                    return;
                }
                default: {
                    SmartPinStationService this$0 = this.service;
                    File gzFile = (File) data;
                    int index = SmartPinStationService.PLACEHOLDER_INDEX;
                    m7.i_2.e(this$0, "this$0");
                    CCInfo cc = this$0.selectedCc;
                    if (cc != null) {
                        Archive archive = new Archive();
                        archive.name = gzFile.getCanonicalPath();
                        new ArchiveDecoder(archive).decode();
                        int parsedId = Integer.parseInt(cc.getCcid());
                        String ccName = cc.getCcname();
                        ArrayList<DecoderState> mClubCourseInfos = archive.entries;
                        m7.i_2.d(mClubCourseInfos, "gbFile.mClubCourseInfos");
                        SmartPinClubInfo club = new SmartPinClubInfo(parsedId, ccName, mClubCourseInfos);
                        Iterator itCourse = club.courseMaps.iterator();
                        while (itCourse.hasNext()) {
                            DecoderState decoderState = (DecoderState) itCourse.next();
                            String name = null;
                            String groupName = "";
                            int groupId = decoderState.id;
                            try {
                                if (Locale.getDefault().getLanguage().equals(Locale.KOREA.getLanguage())) {
                                    name = new String(decoderState.koreanName, "UTF-16");
                                } else {
                                    name = new String(decoderState.englishName, "UTF-16");
                                }
                                if (name != null) {
                                    groupName = name.replace("\u0000", "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            m7.i_2.d(groupName, "courseInfo.csName");
                            SmartPinClubInfo.HoleGroup holeGroup = new SmartPinClubInfo.HoleGroup(groupId, groupName);
                            club.courses.add(holeGroup);
                            int holeNum = 0;
                            while (holeNum < 18) {
                                if (!(decoderState.dataTables[holeNum].count == 0)) {
                                    SmartPinClubInfo.HoleGroup groupObj = holeGroup;
                                    int holeNumber = holeNum + 1;
                                    SmartPinClubInfo.HoleGroup.HoleEntry back = groupObj.new HoleEntry(
                                            holeNumber, -1.0d, -1.0d, -1, null);
                                    SmartPinClubInfo.HoleGroup.HoleEntry center = groupObj.new HoleEntry(
                                            holeNumber, -1.0d, -1.0d, -1, null);
                                    SmartPinClubInfo.HoleGroup.HoleEntry front = groupObj.new HoleEntry(
                                            holeNumber, -1.0d, -1.0d, -1, null);
                                    holeGroup.holes.add(new SmartPinClubInfo.HoleGroup.PointTriple(back, center, front));
                                }
                                holeNum++;
                            }
                        }
                        this$0.smartPinData = club;
                        a1.c_2.B1(new ClubInfoLoadedTask(this$0, club, null));
                        this$0.ccSearchDone = true;
                        if (this$0.searchActive) {
                            a1.c_2.B1(new ClubInfoReadyTask(this$0, null));
                        }
                        this$0.scanJob = a1.c_2.W0(a9.e_2.i(da.h0_2.a), null, 0,
                                new ScanTask(this$0, null), 3);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ServiceCallback(SmartPinStationService service, int mode) {
        super();
        this.mode = mode;
        this.service = service;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
