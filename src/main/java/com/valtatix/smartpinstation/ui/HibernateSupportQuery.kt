/*
 * Takes one snapshot of the stored hibernate-support flag and wraps it in a fresh, editable
 * mutable flow.
 */
package com.valtatix.smartpinstation.ui

import com.valtatix.smartpinstation.preferences.dataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal suspend fun HibernateSupportQuery(viewModel: SettingViewModel): MutableStateFlow<Boolean?> {
    return MutableStateFlow(viewModel.context.dataStore.data.first().isHibernateSupport)
}
