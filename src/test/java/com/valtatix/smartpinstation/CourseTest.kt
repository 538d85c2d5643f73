/*
 * Checks that the course file becomes courses and holes, that beacon packets are decoded and
 * placed on a hole and green, and when placed pins are uploaded. Most tests start at club 1001
 * through atClub1001. They subscribe with Beacons.pins before injecting a scan, then wait for the
 * service's output. The locale is UK for the run and restored afterwards.
 */
package com.valtatix.smartpinstation

import app.course.SmartPinClubInfo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valtatix.smartpinstation.Station.app
import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CourseTest {
    private val locale = Locale.getDefault()

    @Before
    fun mondayFirst() = Locale.setDefault(Locale.UK)

    @After
    fun restore() = Locale.setDefault(locale)

    /** A logged-in service at club 1001 with its course file loaded and scanning. */
    private fun atClub1001(greenCheckOption: Int = 0): SmartPinStationService {
        val service = Station.startAt(37.5665, 126.9780, Station.loggedInPreferences().copy(greenCheckOption = greenCheckOption))
        // The helper waits for the course model, the pin data and an active scan, because a packet
        // injected before scanning starts reaches no callback.
        Station.waitUntil("the course file and scanning") {
            service.smartPinData != null && service.selectedCcState.value != null &&
                shadowOf(Station.adapter.bluetoothLeScanner).activeScans.isNotEmpty()
        }
        return service
    }

    @Test
    fun courseFileBecomesTheCourseModelAndStartsScanning() {
        // From this point club 1002 is chosen; its file has the North and South courses.
        val service = Station.startAt(37.4000, 127.1000)
        Station.waitUntil("the course file") { service.smartPinDataState.value != null }
        val club = service.smartPinDataState.value!!
        assertEquals(1002, club.ccid)
        val courses = club.courses
        assertEquals(listOf("North", "South"), courses.map { it.name })
        assertEquals(listOf(18, 18), courses.map { it.holes.size })
        assertTrue(shadowOf(Station.adapter.bluetoothLeScanner).activeScans.isNotEmpty())
    }

    @Test
    fun beaconPacketsAreDecodedAndOtherNamesIgnored() {
        val service = atClub1001()
        // Subscribed before the scans, because pins holds only what is emitted from then on.
        val pins = Beacons.pins(service)
        Beacons.scan("Phone", "AA:BB:CC:00:01:01", Beacons.packet(37.5665, 126.9780, 3900))
        Beacons.scan("NINA-2", "AA:BB:CC:00:01:02", Beacons.packet(37.5001, 127.0002, 3456))
        Station.waitUntil("the pin") { pins.isNotEmpty() }
        // Only one pin comes out although two were scanned: the "Phone" device is dropped.
        assertEquals(1, pins.size)
        assertEquals(37.5001, pins[0].latitude, 1e-6)
        assertEquals(127.0002, pins[0].longitude, 1e-6)
        assertEquals(3456, pins[0].battery)
        assertEquals("NINA-2", pins[0].deviceName)
    }

    @Test
    fun readingInsideAGreenLandsOnThatHoleAndGreen() {
        val service = atClub1001()
        val pins = Beacons.pins(service)
        Beacons.scan("DECA-11", "AA:BB:CC:00:02:01", Beacons.packet(37.5665, 126.9780, 3900))
        Station.waitUntil("the pin") { pins.isNotEmpty() }
        // The reading is the located point itself, green 1's centre, so it lands on green 1 of
        // East.
        assertEquals(1, pins[0].holeNumber)
        assertEquals(1, pins[0].greenNumber)
        assertEquals("East", pins[0].courseName)
    }

    // 17 m north of green 1's centre: 8 m beyond its northernmost vertex
    private val justOutside = 37.5665 + 17 / 111_000.0

    @Test
    fun readingJustOutsideLandsOnlyWithAWideEnoughMargin() {
        // justOutside is 17 m over about 111 000 m per degree, roughly 0.000153 degrees, which
        // puts it 8 m outside. Margins 0 and 5 fall short and give hole -1, while 10 reaches it
        // and gives hole 1. Each case has its own address and a fresh service.
        for ((margin, hole, address) in listOf(Triple(0, -1, "AA:BB:CC:00:03:00"), Triple(5, -1, "AA:BB:CC:00:03:05"), Triple(10, 1, "AA:BB:CC:00:03:10"))) {
            val service = atClub1001(greenCheckOption = margin)
            val pins = Beacons.pins(service)
            Beacons.scan("DECA-12", address, Beacons.packet(justOutside, 126.9780, 3900))
            Station.waitUntil("the pin") { pins.isNotEmpty() }
            assertEquals("margin $margin", hole, pins[0].holeNumber)
        }
    }

    @Test
    fun readingOutsideEveryCourseGivesThePlaceholder() {
        val service = atClub1001()
        val pins = Beacons.pins(service)
        Beacons.scan("DECA-13", "AA:BB:CC:00:04:01", Beacons.packet(36.0, 128.0, 3900))
        Station.waitUntil("the pin") { pins.isNotEmpty() }
        assertEquals(-1, pins[0].holeNumber)
        assertEquals("-", pins[0].courseName)
    }

    @Test
    fun changedPinIsUploadedOnceWithItsParameters() {
        val service = atClub1001()
        val address = "AA:BB:CC:00:05:01"
        // Filtered by address so uploads of other pins don't count.
        fun uploads() = Station.server.uploads().filter { it["pin_id"] == address }
        Beacons.scan("DECA-14", address, Beacons.packet(37.566501, 126.978001, 3900))
        Station.waitUntil("the upload") { uploads().size == 1 }
        val sent = uploads()[0]
        assertEquals("1001", sent["ccid"])
        assertEquals("100101", sent["csid"])
        assertEquals("1", sent["hole_num"])
        assertEquals("1", sent["green_num"])
        // Coordinates go up as six-decimal strings, matching the micro-degree packet.
        assertEquals("37.566501", sent["latitude"])
        assertEquals("126.978001", sent["longitude"])
        assertEquals("3900", sent["pin_battery_adc"])

        // the same reading again, already uploaded today: not sent
        val pins = Beacons.pins(service)
        // Subscribed only now, so the first event is the repeated reading.
        Beacons.scan("DECA-14", address, Beacons.packet(37.566501, 126.978001, 3900))
        Station.waitUntil("the pin") { pins.isNotEmpty() }
        // The sleep and the trivial wait give a late upload time to arrive before counting.
        Thread.sleep(500)
        Station.waitUntil("queue drained") { true }
        assertEquals(1, uploads().size)
    }

    @Test
    fun secondPinOnTheSameGreenWithinAMinuteIsNotUploaded() {
        atClub1001()
        // the stand-in serves back the pins it was sent: each test's readings differ from earlier ones
        Beacons.scan("DECA-15", "AA:BB:CC:00:06:01", Beacons.packet(37.566499, 126.977999, 3900))
        Station.waitUntil("the first upload") { Station.server.uploads().any { it["pin_id"] == "AA:BB:CC:00:06:01" } }
        // This is a different pin 3 to 4 millionths of a degree from the first, on the same green,
        // seconds later.
        Beacons.scan("DECA-16", "AA:BB:CC:00:06:02", Beacons.packet(37.566502, 126.978003, 3800))
        Thread.sleep(500)
        Station.waitUntil("queue drained") { true }
        assertTrue(Station.server.uploads().none { it["pin_id"] == "AA:BB:CC:00:06:02" })
    }
}
