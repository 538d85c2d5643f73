package app.course.conditions

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.ui.MainViewModel

suspend fun clearCcCoroutine(viewModel:MainViewModel) {
    // Only ccid and ccChanged are reset; other stored fields stay as they were.
    viewModel.context.dataStore.updateData {
        it.copy(
            ccid = "",
            ccChanged = false
        )
    }
}
