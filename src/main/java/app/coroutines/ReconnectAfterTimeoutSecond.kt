/*
 * Behaves like ReconnectAfterTimeout: after five minutes it requests server data only if the
 * service isn't stopped.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

class ReconnectAfterTimeoutSecond(private val service: SmartPinStationService) {
    suspend operator fun invoke() {
        delay(5.minutes)
        if (!service.stopped) service.requestServerData()
    }
}
