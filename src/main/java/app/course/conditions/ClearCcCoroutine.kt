package app.course.conditions

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.ui.MainViewModel

suspend fun clearCcCoroutine(viewModel:MainViewModel) {
    // Only lastCCID and isLastCcidSaved are reset; other stored fields stay as they were.
    viewModel.context.dataStore.updateData {
        it.copy(
            lastCCID = "",
            isLastCcidSaved = false
        )
    }
}
