package com.valtatix.smartpinstation.ui;

import f0.j1_2;

import kotlin.jvm.functions.Function1;

public final class SetBooleanStateAction extends m7.j_2 implements Function1 {
    public final j1_2<Boolean> state;

    public SetBooleanStateAction(j1_2<Boolean> state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be a non-null Boolean, or this throws ClassCastException or
        // NullPointerException.
        this.state.setValue(((Boolean) value).booleanValue());
        return c7.o_2.a;
    }
}
