package com.valtatix.smartpinstation.ui;

import ui.button.elevation.n3_2;

import kotlin.jvm.functions.Function2;

import u.b1_2;

public final class MainScreen extends m7.j_2 implements Function2 {
    public final MainActivity activity;

    public MainScreen(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0.g_2 composer = (f0.g_2) composerArg;
        // skip when the composer allows it
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.r()) {
            n3_2.a(b1_2.d(q0.h_2.a_2.h), null, ((c0.r_2) composer.l(c0.s_2.a_5)).a(), 0L, null, 0.0F,
                    a1.b_2.I(composer, 1425478281, new MainActivityContent(this.activity)), composer, 1572870, 58);
        } else {
            composer.x();
        }
        return c7.o_2.a;
    }
}
