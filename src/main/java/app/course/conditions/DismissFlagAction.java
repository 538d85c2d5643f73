package app.course.conditions;

import jvm.LambdaBase;

import kotlin.jvm.functions.Function0;

import runtime.MutableState;

import stdlib.Unit;

public final class DismissFlagAction extends LambdaBase implements Function0 {
    public final MutableState<Boolean> visibilityState;

    public DismissFlagAction(MutableState<Boolean> visibilityState) {
        super(0);
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke() {
        // Sets the state to false on every call. Repeat calls leave it false.
        visibilityState.setValue(false);
        return Unit.INSTANCE;
    }
}
