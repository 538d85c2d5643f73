/*
 * Clears the selected cc state and sets the UI state back to ServerDataReceived.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState

fun SmartPinStationService.dataErrorStateUpdate() {
    selectedCcState.value = null
    uiState.value = ServiceState.ServerDataReceived
}
