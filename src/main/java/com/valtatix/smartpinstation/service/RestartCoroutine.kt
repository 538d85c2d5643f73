/*
 * Resets smartPinDataState and selectedCcState to null and retryCount to zero.
 */
package com.valtatix.smartpinstation.service

fun SmartPinStationService.restartCoroutine() {
    smartPinDataState.value = null
    retryCount.value = 0
    selectedCcState.value = null
}
