/*
 * Clears selectedCcState and sets the UI state back to ServerDataReceived.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService

class OutputResetAction(private val service: SmartPinStationService) {
    suspend operator fun invoke() {
        service.selectedCcState.value = null
        service.uiState.value = SmartPinStationService.ServiceState.ServerDataReceived
    }
}
