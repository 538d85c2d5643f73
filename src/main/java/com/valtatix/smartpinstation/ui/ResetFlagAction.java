package com.valtatix.smartpinstation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ResetFlagAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final MutableState<Boolean> state;

    public ResetFlagAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The value is always set to false whatever it was, so repeated calls leave it false.
        this.state.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
