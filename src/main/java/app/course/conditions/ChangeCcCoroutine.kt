/*
 * Clears the view model's pin data and single-data value when a course is chosen, then shows the
 * course name and a server-request status.
 */
package app.course.conditions

import com.valtatix.smartpinmanager.R
import com.valtatix.smartpinstation.service.model.CCInfo
import com.valtatix.smartpinstation.ui.MainViewModel

fun changeCcCoroutine(viewModel:MainViewModel,
                      ccInfo:CCInfo) {
    viewModel.sortedPins.value = emptyList()
    viewModel.pinsById.clear()
    viewModel.ccName.value = ccInfo.ccname
    viewModel.singleDataList.value = null
    viewModel.statusMessage.value = viewModel.context.getString(R.string.main_message_requesting_server)
}
