package com.valtatix.smartpinstation.ui;

import kotlin.jvm.functions.Function0;

public final class InitialStateTwo extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    /**
     * This shared instance is passed to a3.a_2.c0 in MainActivityContent; invoke returns
     * a1.b_2.j0(false).
     */
    public static final InitialStateTwo INSTANCE = new InitialStateTwo();

    public InitialStateTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(bool, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
