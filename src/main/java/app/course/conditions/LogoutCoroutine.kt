package app.course.conditions

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.ui.SettingViewModel

suspend fun logoutCoroutine(settingViewModel: SettingViewModel) {
    // The stored credentials are cleared in one update.
    settingViewModel.context.dataStore.updateData {
        it.copy(
            userId = "",
            encryptionPw = ""
        )
    }
}
