/*
 * Waits 5 minutes (300,000 ms). Unless the service is stopped, it then requests data again for the
 * selected cc, or searches for nearby ccs if none is selected.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService
import kotlinx.coroutines.delay

suspend fun SmartPinStationService.serverReconnectDelay() {
    delay(5*60*1000)
    if (!stopped) {
        if (selectedCc != null) {
            requestServerData()
        } else {
            requestNearbyCcSearch()
        }
    }
}
