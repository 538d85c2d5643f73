/*
 * Holds the app's settings as one serializable record with defaults, and persists that record
 * through a DataStore reachable from any Context.
 */
package com.valtatix.smartpinstation.preferences

import android.content.Context
import androidx.datastore.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so UserPreferences() builds a complete record, and copy can change
 * single fields while keeping the rest.
 */
@Serializable
data class UserPreferences(
    val userId: String = "",
    val encryptionPw: String = "",
    val autoLogin: Boolean = true,
    val autoLoginEnabled: Boolean = true,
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

/**
 * The delegate keeps one DataStore per process for this file name, so all Contexts share it, and
 * the store runs its work in a scope on the IO dispatcher.
 */
val Context.dataStore by dataStore(
    fileName = "user_preferences.json",
    serializer = UserPreferencesSerializer,
    scope = CoroutineScope(Dispatchers.IO + Job())
)
