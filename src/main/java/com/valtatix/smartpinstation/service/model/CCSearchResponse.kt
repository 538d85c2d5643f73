/*
 * Envelope with result, message, count and a CCInfo list that defaults to empty.
 */
package com.valtatix.smartpinstation.service.model

data class CCSearchResponse (
    val result: String,
    val message: String,
    val dataCount: Int,
    val data: ArrayList<CCInfo> = arrayListOf<CCInfo>()
)
