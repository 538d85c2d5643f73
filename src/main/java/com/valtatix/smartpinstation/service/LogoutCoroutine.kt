/*
 * Clears the stored userId and encryptionPw with autoLogin set to true, and only after that write
 * completes sets uiState to Idle.
 */
package com.valtatix.smartpinstation.service

import com.valtatix.smartpinstation.preferences.dataStore

suspend fun SmartPinStationService.logoutCoroutine() {
    dataStore.updateData {
        it.copy(
            userId = "",
            encryptionPw = "",
            autoLogin = true
        )
    }
    uiState.value = SmartPinStationService.ServiceState.Idle
}
