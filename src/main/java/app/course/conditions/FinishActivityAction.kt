/*
 * A function object that finishes the given activity when it is invoked.
 */
package app.course.conditions

import androidx.activity.ComponentActivity

/**
 * The exit dialog's confirm: closes the activity.
 */
class FinishActivityAction(private val activity: ComponentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
