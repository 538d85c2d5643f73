package app.coroutines

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService

class LoginResultAction(private val service: SmartPinStationService) {
    suspend operator fun invoke() {
        // Blanks the saved user id and password before reporting the login error.
        service.dataStore.updateData {
            it.copy(userId = "", encryptionPw = "")
        }
        service.uiState.value = SmartPinStationService.ServiceState.LoginError()
    }
}
