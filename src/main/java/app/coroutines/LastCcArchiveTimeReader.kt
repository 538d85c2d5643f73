/*
 * Suspends until the preferences are read once, then returns the stored lastCCArchiveTime in
 * milliseconds.
 */
package app.coroutines

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import kotlinx.coroutines.flow.first

suspend fun SmartPinStationService.lastCcArchiveTimeReader(): Long {
    return dataStore.data.first().lastCCArchiveTime
}
