/*
 * Builds pin advertisements in the format the service decodes, injects them into Robolectric's
 * scanner shadow and gathers the service's decoded output. packet makes the payload, scan wraps it
 * in an advertisement for every matching active scan, and pins collects what the service emits. A
 * test therefore calls pins before scan.
 */
package com.valtatix.smartpinstation

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.SystemClock
import app.course.HoleRecord
import com.valtatix.smartpinstation.service.SmartPinStationService
import java.nio.ByteBuffer
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Pin beacons as the device sees them, fed through Robolectric's scanner. */
object Beacons {
    /** A pin's 11-byte payload: [0] = 1, latitude, longitude (1e-6 degrees), battery, XOR-coded with the LCG stream. */
    fun packet(latitude: Double, longitude: Double, battery: Int): ByteArray {
        // One key stream runs through all three fields: latitude takes the first four steps,
        // longitude the next four and battery the last two. Each step keeps bits 16 to 23 of the
        // new seed, and the first step fills the lowest key byte.
        var seed = 5465L
        fun key(bytes: Int): Long {
            var key = 0L
            for (n in 0 until bytes) {
                seed = seed * 1103515245L + 12345L
                key = key or (((seed shr 16) and 0xFF) shl (n * 8))
            }
            return key
        }
        // ByteBuffer writes big-endian. Coordinates become truncated micro-degrees (37.5001 gives
        // about 37500100), and toInt keeps the low 32 bits.
        return ByteBuffer.allocate(11).put(1)
            .putInt(((latitude * 1e6).toLong() xor key(4)).toInt())
            .putInt(((longitude * 1e6).toLong() xor key(4)).toInt())
            .putShort((battery xor key(2).toInt()).toShort())
            .array()
    }

    /** One advertisement of a device with this name and address carrying the payload under 0xDECA. */
    fun scan(name: String, address: String, payload: ByteArray) {
        val nameBytes = name.toByteArray()
        // This builds two AD structures, each with a length counting its type and data: type 0x09
        // holds the name, and type 0xFF holds the ID 0xDECA, low byte first, followed by the
        // payload. For "DECA-41" and 11 bytes that makes 2+7+4+11 = 24 bytes.
        val bytes = ByteBuffer.allocate(2 + nameBytes.size + 4 + payload.size)
            .put((1 + nameBytes.size).toByte()).put(0x09).put(nameBytes)
            .put((3 + payload.size).toByte()).put(0xFF.toByte()).put(0xCA.toByte()).put(0xDE.toByte()).put(payload)
            .array()
        val device = Station.adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        val result = ScanResult(device, ScanRecord.parseFromBytes(bytes), -60, SystemClock.elapsedRealtimeNanos())
        // the scanner reports a live advertisement to each running scan whose filters let it through
        for (scan in shadowOf(Station.adapter.bluetoothLeScanner).activeScans) {
            if (scan.scanFilters().isEmpty() || scan.scanFilters().any { it.matches(result) }) {
                scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        }
    }

    /** The pins the service emits from now on. */
    fun pins(service: SmartPinStationService): MutableList<HoleRecord> {
        // The list is synchronized because the collector adds from the emitting thread while the
        // test reads.
        val pins = Collections.synchronizedList(mutableListOf<HoleRecord>())
        // Unconfined runs the collector in the caller's thread up to its first suspension, so it
        // is subscribed before pins returns.
        CoroutineScope(Dispatchers.Unconfined).launch { service.dataEvents.collect { pins.add(it) } }
        return pins
    }
}
