/*
 * Requests server data once at the start, then again after each waiting round while the scope
 * stays active.
 */
package app.coroutines

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

suspend fun SmartPinStationService.hibernateQueryLoop(
    coroutineScope: CoroutineScope
) {
    requestServerData()
    while (true) {
        if (!coroutineScope.isActive) break
        repeat(12) {
            val preferences = dataStore.data.first()
            // The setting is read again before each wait. Twelve waits of serverQueryingDurationM
            // × 5 s add up to that many minutes: 10 gives 12 × 50 s = 10 min.
            delay(preferences.serverQueryingDurationM * 5000L)
        }
        requestServerData()
    }
}
