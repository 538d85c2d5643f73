/*
 * Takes one snapshot of the stored server-querying duration and wraps it in a fresh, editable
 * mutable flow.
 */
package com.valtatix.smartpinstation.ui

import com.valtatix.smartpinstation.preferences.dataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal suspend fun ServerQueryingDurationQuery(viewModel: SettingViewModel): MutableStateFlow<Int> {
    return MutableStateFlow(viewModel.context.dataStore.data.first().serverQueryingDurationM)
}
