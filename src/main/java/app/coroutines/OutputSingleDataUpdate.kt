/*
 * Publishes the given SingleData list as selectedCcState, replacing the previous value, and leaves
 * uiState unchanged.
 */
package app.coroutines

import com.valtatix.smartpinstation.service.SmartPinStationService
import com.valtatix.smartpinstation.service.model.SingleData

class OutputSingleDataUpdate(private val service: SmartPinStationService, private val data: List<SingleData>) {
    suspend operator fun invoke() {
        service.selectedCcState.value = data
    }
}
