package app.coroutines

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import kotlinx.coroutines.flow.first

suspend fun SmartPinStationService.lastCcArchiveTimeReader(): Long {
    val userPreferences = dataStore
    // first() suspends for one snapshot of the stored preferences, not a subscription.
    val preferences = userPreferences.data.first()
    return preferences.lastCCArchiveTime
}
