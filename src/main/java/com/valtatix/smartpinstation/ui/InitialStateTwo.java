package com.valtatix.smartpinstation.ui;

import kotlin.jvm.functions.Function0;

public final class InitialStateTwo extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    /**
     * This shared instance is passed to rememberSaveable in MainScreen; invoke returns
     * mutableStateOf(false).
     */
    public static final InitialStateTwo INSTANCE = new InitialStateTwo();

    public InitialStateTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
