/*
 * Immutable record of an id, name, flag, coordinates and two integer times.
 */
package com.valtatix.smartpinstation.service.model

data class CCArchiveInfo(
    val ccid: String,
    val clubname: String,
    val useYn: String,
    val lat: Double,
    val lng: Double,
    val restStime: Int,
    val restEtime: Int,
)
