package app.course.conditions

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.service.model.CCInfo
import com.valtatix.smartpinstation.ui.MainViewModel

// Stores the selected course and marks it as changed.
suspend fun changeCcSaveCoroutine(viewModel:MainViewModel,
                                  ccInfo:CCInfo) {
    // updateData is an atomic read-modify-write, and copy leaves every field except lastCCID and
    // isLastCcidSaved unchanged.
    viewModel.context.dataStore.updateData {
        it.copy(
            lastCCID = ccInfo.ccid,
            isLastCcidSaved = true
        )
    }
}
