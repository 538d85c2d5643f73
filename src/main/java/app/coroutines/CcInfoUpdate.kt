/*
 * Sets the UI state to DataRefreshing, carrying the ccid and ccname of the selected entry.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService

class CcInfoUpdate(private val service: SmartPinStationService) {
    suspend operator fun invoke() {
        // selectedCc must be set before this runs, or the !! throws.
        val ccid = service.selectedCc!!.ccid
        val ccname = service.selectedCc!!.ccname
        service.uiState.value = SmartPinStationService.ServiceState.DataRefreshing(ccid, ccname)
    }
}
