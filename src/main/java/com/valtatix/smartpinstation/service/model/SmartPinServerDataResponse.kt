/*
 * Envelope with an integer result, message, count and a SingleData list that defaults to empty.
 */
package com.valtatix.smartpinstation.service.model

data class SmartPinServerDataResponse (
    val result: Int,
    val message: String,
    val dataCount: Int,
    val data: ArrayList<SingleData> = arrayListOf<SingleData>()
)
