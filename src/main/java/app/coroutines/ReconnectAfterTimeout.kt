/*
 * Waits five minutes, then requests server data again unless the service was stopped during the
 * wait.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

class ReconnectAfterTimeout(private val service: SmartPinStationService) {
    suspend operator fun invoke() {
        delay(5.minutes)
        if (!service.stopped) service.requestServerData()
    }
}
