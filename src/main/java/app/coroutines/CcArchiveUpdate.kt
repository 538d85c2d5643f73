package app.coroutines

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import java.util.Calendar

suspend fun SmartPinStationService.ccArchiveUpdate() {
    val userPreferences = dataStore
    // updateData is an atomic read-modify-write, stamping the current epoch milliseconds.
    userPreferences.updateData { userPreferences ->
        userPreferences.copy(
            lastCCArchiveTime = Calendar.getInstance().timeInMillis
        )
    }
}
