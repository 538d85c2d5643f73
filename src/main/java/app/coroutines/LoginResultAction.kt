package app.coroutines

import com.valtatix.smartpinstation.preferences.getDataStore
import com.valtatix.smartpinstation.service.SmartPinStationService

class LoginResultAction(private val service: SmartPinStationService) {
    suspend operator fun invoke() {
        // Blanks the saved station id and CCTV key before reporting the login error.
        service.getDataStore().updateData {
            it.copy(smartPinStationId = "", cctvApiKey = "")
        }
        service.uiState.value = SmartPinStationService.ServiceState.LoginError()
    }
}
