package com.valtatix.smartpinstation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class SetBooleanStateAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final MutableState<Boolean> state;

    public SetBooleanStateAction(MutableState<Boolean> state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be a non-null Boolean, or this throws ClassCastException or
        // NullPointerException.
        this.state.setValue(((Boolean) value).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
