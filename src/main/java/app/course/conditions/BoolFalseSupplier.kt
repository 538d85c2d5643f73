package app.course.conditions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Creates a state holder that starts as false.
object BoolFalseSupplier : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {
    /**
     * Each call returns a new holder, so callers never share one state.
     */
    override fun invoke() = mutableStateOf(false)
}
