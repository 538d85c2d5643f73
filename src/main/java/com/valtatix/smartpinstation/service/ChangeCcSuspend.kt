package com.valtatix.smartpinstation.service

import kotlinx.coroutines.CoroutineScope

class ChangeCcSuspend(private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
{
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Pin data and retry count are reset before the CC is deselected.
    service.smartPinDataState.emit(null)
    service.retryCount.emit(0)
    service.selectedCcState.emit(null)
  }
}
