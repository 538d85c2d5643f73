/*
 * Immutable record of an id, name, float distance and two integer times.
 */
package com.valtatix.smartpinstation.service.model

data class CCInfo(
    val ccid: String,
    val ccname: String,
    val distance: Float,
    val restStartTime: Int,
    val restEndTime: Int
)
