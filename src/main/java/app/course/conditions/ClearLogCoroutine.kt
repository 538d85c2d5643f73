/*
 * Empties the pin map and the sorted pin list together.
 */
package app.course.conditions

import com.valtatix.smartpinstation.ui.MainViewModel

fun clearLogCoroutine(viewModel:MainViewModel) {
    viewModel.pinsById.clear()
    viewModel.sortedPins.value = emptyList()
}
