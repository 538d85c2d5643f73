package com.valtatix.smartpinstation.ui;

import f0.j1_2;

import kotlin.jvm.functions.Function0;

public final class ToggleStateAction extends m7.j_2 implements Function0 {
    public final j1_2<Boolean> state;

    public ToggleStateAction(j1_2<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // getValue() must not be null, or unboxing throws NullPointerException.
        this.state.setValue(Boolean.valueOf(!this.state.getValue().booleanValue()));
        return c7.o_2.a;
    }
}
