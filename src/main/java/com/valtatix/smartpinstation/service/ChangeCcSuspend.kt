package com.valtatix.smartpinstation.service

import com.valtatix.smartpinstation.service.model.CCInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ChangeCcSuspend(private val service: SmartPinStationService) : suspend (CoroutineScope) -> Unit
{
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Pin data and retry count are reset before the CC is deselected.
    service.smartPinDataState.emit(null)
    service.retryCount.emit(0)
    service.selectedCcState.emit(null)
  }
}

/**
 * Switches the service to the club chosen on the Main screen: its data reset, then the server data
 * and the course file of that club.
 */
suspend fun SmartPinStationService.changeCcSuspend(ccInfo: CCInfo) = coroutineScope {
  selectedCc = ccInfo
  ChangeCcSuspend(this@changeCcSuspend)(this)
  smartPinData = null
  lastServerRequestTime = null
  ccSearchDone = false
  searchActive = false
  uiState.value = SmartPinStationService.ServiceState.ServerDataRequesting(ccInfo.ccid, ccInfo.ccname)
  requestServerData()
  downloadCcGbc()
}
