package app.course.conditions;

import jvm.LambdaBase;

import kotlin.jvm.functions.Function0;

import runtime.MutableState;

import stdlib.Unit;

public final class ResetFlagAction extends LambdaBase implements Function0 {
    public final MutableState<Boolean> visibilityState;

    public ResetFlagAction(MutableState<Boolean> visibilityState) {
        super(0);
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke() {
        // Same effect as DismissFlagAction: the state is set to false on every call.
        visibilityState.setValue(false);
        return Unit.INSTANCE;
    }
}
