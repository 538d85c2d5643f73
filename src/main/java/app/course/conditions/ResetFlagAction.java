/*
 * A no-argument callback that resets the given boolean state to false. Its behaviour matches
 * DismissFlagAction: every call stores false, whatever the current value is.
 */
package app.course.conditions;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ResetFlagAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The state is shared with the UI that reads it. A write here triggers a recomposition of that
     * UI.
     */
    public final MutableState<Boolean> visibilityState;

    public ResetFlagAction(MutableState<Boolean> visibilityState) {
        super(0);
        this.visibilityState = visibilityState;
    }

    @Override
    public final Unit invoke() {
        // Stores false on every call, so repeated calls make no difference.
        visibilityState.setValue(false);
        return Unit.INSTANCE;
    }
}
