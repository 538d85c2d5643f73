/*
 * Runs until its scope is cancelled, rotating queued payloads through the advertising set. Each
 * pass advertises the head packet's second element as manufacturer data, publishes its first
 * element as retryCount, requeues the packet, then sleeps.
 */
package app.coroutines

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.SmartPinStationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import log.Logging

class DataChangingUpdateLoop(private val service: SmartPinStationService, private val scope: CoroutineScope) {
    suspend operator fun invoke() {
        while (scope.isActive) {
            Logging.logger.debug("updateJob Change!!")
            // With no advertising set, the pass still sleeps, so the loop keeps checking until one
            // exists.
            service.advertisingSet?.let {
                val pending = service.pendingPackets.poll()
                if (pending != null) {
                    it.setAdvertisingData(
                        service.advertiseDataBuilder.addManufacturerData(
                            service.manufacturerId,
                            pending.second
                        ).build()
                    )
                    service.retryCount.value = pending.first
                    // Put the payload back at the tail so the advertised data rotates
                    service.pendingPackets.offer(pending)
                }
            }
            // The interval is reread from the data store on each pass, so a changed setting
            // applies from the next cycle.
            delay(service.dataStore.data.first().dataChangingDurationMs.toLong())
        }
        Logging.logger.debug("updateJob end")
    }
}
