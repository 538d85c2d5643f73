/*
 * Saves the current time in milliseconds as lastCCArchiveTime. The copy keeps every other stored
 * preference field as it was.
 */
package app.coroutines

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import java.util.Calendar

suspend fun SmartPinStationService.ccArchiveUpdate() {
    dataStore.updateData { userPreferences ->
        userPreferences.copy(
            lastCCArchiveTime = Calendar.getInstance().timeInMillis
        )
    }
}
