/*
 * Holds one reading: ids, hole and green numbers, coordinates, a battery value and a timestamp
 * string that one shared formatter parses on demand.
 */
package com.valtatix.smartpinstation.service.model

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.TimeZone

data class SingleData (
    val ccid: Int,
    val csid: Int,
    val holeNum: Int,
    val greenNum: Int,
    val latitude: Double,
    val longitude: Double,
    val pinBatteryAdc: Short,
    val regDate: String
) {
    // Parses regDate with the shared format; a ParseException propagates unchecked.
    fun getRegDateObj() = dateFormat.parse(regDate)

    companion object {
        @SuppressLint("SimpleDateFormat")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            // The fixed GMT+9 zone makes parsing ignore the device's default zone.
            timeZone = TimeZone.getTimeZone("GMT+9")
        }
    }
}
