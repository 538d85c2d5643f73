/*
 * Builds the login form's starting state flows. The user id and the auto-login flag each come from
 * one read of the preferences DataStore, where first() takes the current stored value and stops
 * collecting. The password flow always starts empty, and the two suspend functions must be called
 * from a coroutine.
 */
package com.valtatix.smartpinstation.ui

import android.content.Context
import com.valtatix.smartpinstation.preferences.dataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The login screen's fields: the stored ID and auto-login choice; the password always starts empty.
 */
internal suspend fun userIdStateFlow(context: Context): MutableStateFlow<String> {
    return MutableStateFlow(context.dataStore.data.first().userId)
}

internal fun passwordStateFlow(): MutableStateFlow<String> {
    return MutableStateFlow("")
}

internal suspend fun autoLoginStateFlow(context: Context): MutableStateFlow<Boolean> {
    return MutableStateFlow(context.dataStore.data.first().autoLogin)
}
