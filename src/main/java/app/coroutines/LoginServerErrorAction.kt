/*
 * Clears selectedCcState and shows LoginError, but keeps stored credentials, unlike
 * LoginResultAction.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService

class LoginServerErrorAction(private val service: SmartPinStationService) {
    suspend operator fun invoke() {
        service.selectedCcState.value = null
        service.uiState.value = SmartPinStationService.ServiceState.LoginError()
    }
}
