/*
 * Takes one snapshot of the stored green-check option and wraps it in a fresh, editable mutable
 * flow.
 */
package com.valtatix.smartpinstation.ui

import com.valtatix.smartpinstation.preferences.dataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal suspend fun GreenCheckOptionQuery(viewModel: SettingViewModel): MutableStateFlow<Int> {
    return MutableStateFlow(viewModel.context.dataStore.data.first().greenCheckOption)
}
