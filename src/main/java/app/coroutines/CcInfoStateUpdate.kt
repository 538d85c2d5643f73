/*
 * Switches the UI state to DataRefreshing for the selected cc.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.SmartPinStationService.ServiceState

fun SmartPinStationService.ccInfoStateUpdate() {
    // Throws NullPointerException if selectedCc is null.
    uiState.value = ServiceState.DataRefreshing(selectedCc!!.ccid, selectedCc!!.ccname)
}
