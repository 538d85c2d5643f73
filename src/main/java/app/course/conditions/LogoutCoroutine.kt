package app.course.conditions

import com.valtatix.smartpinstation.preferences.dataStore
import com.valtatix.smartpinstation.ui.SettingViewModel

suspend fun logoutCoroutine(settingViewModel: SettingViewModel) {
    // Credentials and token are cleared in the same update that sets isLoggedOut.
    settingViewModel.context.dataStore.updateData {
        it.copy(
            id = "",
            password = "",
            isLoggedOut = true,
            token = ""
        )
    }
}
