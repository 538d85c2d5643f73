/*
 * A no-argument callback that hides something by setting the boolean state it was given to false.
 * Calling it more than once leaves the state false.
 */
package app.course.conditions;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DismissFlagAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The state object is shared with the composable that reads it. Writing to it triggers a
     * recomposition of that composable.
     */
    public final MutableState<Boolean> visibilityState;

    public DismissFlagAction(MutableState<Boolean> visibilityState) {
        super(0);
        this.visibilityState = visibilityState;
    }

    @Override
    public final Unit invoke() {
        // The value is always false; this callback never sets the state back to true.
        visibilityState.setValue(false);
        return Unit.INSTANCE;
    }
}
