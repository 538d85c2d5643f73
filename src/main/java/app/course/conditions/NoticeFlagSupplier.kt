package app.course.conditions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

// Initial value of the notice screen's back-press flag.
object NoticeFlagSupplier : Lambda<MutableState<Boolean>>(0), () -> MutableState<Boolean> {
    /**
     * Starts false so the first back press opens the exit dialog.
     */
    override fun invoke() = mutableStateOf(false)
}
