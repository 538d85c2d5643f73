package com.valtatix.smartpinstation.ui;

import f0.j1_2;

import kotlin.jvm.functions.Function0;

public final class ResetFlagAction extends m7.j_2 implements Function0 {
    public final j1_2<Boolean> state;

    public ResetFlagAction(j1_2<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The value is always set to false whatever it was, so repeated calls leave it false.
        this.state.setValue(Boolean.FALSE);
        return c7.o_2.a;
    }
}
