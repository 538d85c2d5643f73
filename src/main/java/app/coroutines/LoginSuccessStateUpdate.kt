/*
 * Sets the service's UI state to ServiceState.LoggedIn.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState

fun SmartPinStationService.loginSuccessStateUpdate() {
    uiState.value = ServiceState.LoggedIn
}
