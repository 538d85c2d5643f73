package com.valtatix.smartpinstation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ToggleStateAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final MutableState<Boolean> state;

    public ToggleStateAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // getValue() must not be null, or unboxing throws NullPointerException.
        this.state.setValue(Boolean.valueOf(!this.state.getValue().booleanValue()));
        return kotlin.Unit.INSTANCE;
    }
}
