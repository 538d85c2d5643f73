package app.course.conditions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Creates a state holder that starts as an empty string.
object EmptyStringSupplier : Lambda<MutableState<String>>(0), Function0<MutableState<String>> {
    /**
     * Each call returns a new holder, so no two callers share text state.
     */
    override fun invoke() = mutableStateOf("")
}
