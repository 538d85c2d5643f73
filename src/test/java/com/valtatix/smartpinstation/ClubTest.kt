/*
 * Checks how the station service picks a club and handles its pin data. This covers the weekly
 * club-list fetch, choosing a club in range, retrying when there is none or the server fails,
 * throttling, and turning server records into advertised packets in turn. Each test starts a
 * service at a set location through Station.startAt, often with copied preferences, then inspects
 * its public state.
 */
package com.valtatix.smartpinstation

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState
import com.valtatix.smartpinstation.service.model.CCInfo
import java.net.InetSocketAddress
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ClubTest {
    /**
     * Saved before any test runs so restore can reset the default locale.
     */
    private val locale = Locale.getDefault()

    // The weekly club-list check counts from Monday 00:00 of the locale's week: a Monday-first locale.
    @Before
    fun mondayFirst() = Locale.setDefault(Locale.UK)

    @After
    fun restore() = Locale.setDefault(locale)

    /**
     * Returns the first value the data store emits, its current preferences, read blocking.
     */
    private fun preferences() = runBlocking { app.dataStore.data.first() }

    @Test
    fun clubListKeepsTheClubsInUseAndTheFetchTime() {
        Station.startAt(37.5665, 126.9780)
        // All three clubs are stored, and the fetch time lies within the last minute, so the list
        // was fetched during this start.
        assertEquals(setOf("1001", "1002", "1003"), Station.storedClubs().map { it.id }.toSet())
        assertTrue(preferences().lastCCArchiveTime > System.currentTimeMillis() - 60_000)
    }

    @Test
    fun clubListIsNotFetchedAgainInTheSameWeek() {
        // A fetch time of now marks the list as already fetched this week.
        val service = Station.startAt(37.5665, 126.9780,
            Station.loggedInPreferences().copy(lastCCArchiveTime = System.currentTimeMillis()))
        assertTrue(Station.storedClubs().isEmpty())
        // With no stored clubs nothing can be in range, so the service ends Failed.
        assertEquals(ServiceState.Failed, service.uiState.value)
    }

    @Test
    fun nearestClubInRangeIsChosenAndStored() {
        val service = Station.startAt(37.5665, 126.9780)
        // From City Hall only 1001 is in range, so the nearby list has one entry; choosing it also
        // saves lastCCID and sends the prepared broadcast.
        assertEquals("1001", service.selectedCc?.ccid)
        assertEquals(listOf("1001"), service.nearbyCcState.value?.map { it.id })
        assertEquals("1001", preferences().lastCCID)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "ACTION_SERVICE_PREPARED" })
    }

    @Test
    fun storedLastClubIsPreferredWhenInRange() {
        // at the head-office test site every stored club counts as in range; 1002 is the nearest
        val service = Station.startAt(37.402535, 127.102222, Station.loggedInPreferences().copy(lastCCID = "1001"))
        assertEquals("1001", service.selectedCc?.ccid)
        // The nearby list is ordered nearest first, so its head is 1002 while the stored 1001
        // stays selected.
        assertEquals("1002", service.nearbyCcState.value?.first()?.id)
    }

    @Test
    fun noClubInRangeRetries() {
        val service = Station.startAt(36.0, 128.0)
        assertEquals(ServiceState.Failed, service.uiState.value)
        assertNull(service.selectedCc)
        // Failed is not final: a later retry puts the service back into CCFinding.
        Station.waitUntil("the retry") { service.uiState.value is ServiceState.CCFinding }
    }

    @Test
    fun serverRecordsBecomeServerPinsAndPackets() {
        val service = Station.startAt(37.5665, 126.9780)
        Station.waitUntil("the pin data") { service.selectedCcState.value != null }
        // newest per course and hole: holes 1, 4 and 10; hole 10's record is 30 h old and sends no packet
        assertEquals(listOf(1, 4, 10), service.selectedCcState.value!!.map { it.holeNum }.sorted())
        val packets = service.pendingPackets.toList()
        assertEquals(2, packets.size)
        // Each packet has the 11-byte layout of Beacons.packet, starting with byte 1.
        assertTrue(packets.all { it.second.size == 11 && it.second[0] == 1.toByte() })

        // the scan decoder reads a packet back as the record it came from
        Station.waitUntil("scanning") { shadowOf(Station.adapter.bluetoothLeScanner).activeScans.isNotEmpty() }
        val events = Beacons.pins(service)
        // The first queued packet is hole 1's, since its decoded values are compared with that
        // record below.
        Beacons.scan("DECA-01", "AA:BB:CC:00:00:01", packets.first().second)
        Station.waitUntil("the decoded pin") { events.isNotEmpty() }
        val record = service.selectedCcState.value!!.first { it.holeNum == 1 }
        // The packet carries whole micro-degrees, so the values agree only to within 1e-6.
        assertEquals(record.latitude, events.last().latitude, 1e-6)
        assertEquals(record.longitude, events.last().longitude, 1e-6)
        assertEquals(record.pinBatteryAdc.toInt(), events.last().battery)
    }

    @Test
    fun restHoursAndTheFiveMinuteThrottleSkipTheRequest() {
        val service = Station.startAt(37.5665, 126.9780)
        Station.waitUntil("the pin data") { service.lastServerRequestTime != null }
        val first = service.lastServerRequestTime
        // A second request right after the first falls inside the five-minute throttle and leaves
        // the time unchanged.
        service.requestServerData()
        assertEquals(first, service.lastServerRequestTime)

        service.lastServerRequestTime = null
        // With the throttle cleared, the time staying null shows that this club's settings alone
        // stopped the request.
        service.selectedCc = CCInfo("1001", "East", 0f, 0, 23)
        service.requestServerData()
        assertNull(service.lastServerRequestTime)
    }

    @Test
    fun failedRequestClearsTheListAndRetries() {
        val service = Station.startAt(37.5665, 126.9780)
        Station.waitUntil("the pin data") { service.selectedCcState.value != null }
        // a server that can't be reached, then one that answers with an empty body
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Status 200 with length -1 makes HttpServer send no body.
        empty.createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
        empty.start()
        for (server in listOf("http://127.0.0.1:9", "http://127.0.0.1:${empty.address.port}")) {
            System.setProperty("smartpin.server", server)
            // Each round starts clean, with no pending retry, state Init and no throttle.
            service.retryJob?.cancel()
            service.uiState.value = ServiceState.Init
            service.lastServerRequestTime = null
            service.requestServerData()
            // A failed request still ends in ServerDataReceived, with the list cleared and a retry
            // scheduled.
            Station.waitUntil("the failure") { service.uiState.value == ServiceState.ServerDataReceived }
            assertNull(service.selectedCcState.value)
            assertNotNull(service.retryJob?.takeIf { it.isActive })
        }
        empty.stop(0)
    }

    @Test
    fun advertisingCarriesTheQueuedPacketsInTurn() {
        val service = Station.startAt(37.5665, 126.9780, Station.loggedInPreferences().copy(dataChangingDurationMs = 50))
        Station.waitUntil("the packets") { service.pendingPackets.size == 2 }
        val packets = service.pendingPackets.toList()
        val seen = mutableSetOf<Int>()
        Station.waitUntil("both packets advertised") {
            // The advertised data is read again on each poll; with a 50 ms change time both
            // packets should appear within the wait.
            val advertised = service.advertiseDataBuilder.build().manufacturerSpecificData.get(0xDECA)
            packets.firstOrNull { it.second.contentEquals(advertised) }?.let { seen.add(it.first) }
            seen.size == 2
        }
        // The keys recorded are the first halves of the queued pairs, and retryCount must hold one
        // of them.
        assertTrue(service.retryCount.value in seen)
    }
}
