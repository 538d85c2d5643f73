/*
 * Envelope with result, message, count and a CCArchiveInfo list that defaults to empty.
 */
package com.valtatix.smartpinstation.service.model

data class CCArchiveResponse (
    val result: String,
    val message: String,
    val dataCount: Int,
    val data: ArrayList<CCArchiveInfo> = arrayListOf<CCArchiveInfo>()
)
