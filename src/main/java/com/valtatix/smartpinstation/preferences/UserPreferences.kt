package com.valtatix.smartpinstation.preferences

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding stored data that lacks a field uses that default instead
 * of failing.
 */
@Serializable
data class UserPreferences(
    val userId: String = "",
    val encryptionPw: String = "",
    val autoLogin: Boolean = true,
    val dataChangingDurationMs: Int = 5000,
    val serverQueryingDurationM: Int = 5,
    val greenCheckOption: Int = 5,
    val lastCCID: String = "",
    val loginUserId: String = "",
    val isAlwaysOn: Boolean = true,
    val isHibernateSupport: Boolean = true,
    val hibernateStartTime: Long = -1L,
    val isAutoStart: Boolean = false,
    val isLastCcidSaved: Boolean = true,
    val originalDeviceName: String = "",
    val lastCCArchiveTime: Long = -1,
)
