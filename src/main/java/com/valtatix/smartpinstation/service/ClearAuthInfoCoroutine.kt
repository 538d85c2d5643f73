/*
 * Empties the stored userId and encryptionPw in the data store and sets autoLogin to true.
 */
package com.valtatix.smartpinstation.service

import com.valtatix.smartpinstation.preferences.dataStore

suspend fun SmartPinStationService.clearAuthInfoCoroutine() = dataStore.updateData {
    it.copy(
        userId = "",
        encryptionPw = "",
        autoLogin = true
    )
}
