package com.valtatix.smartpinstation.ui;

import ui.button.elevation.g2;

import f0.j1_2;

import kotlin.jvm.functions.Function2;

public final class MainActivityContent extends m7.j_2 implements Function2 {
    public final MainActivity activity;

    public MainActivityContent(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0.g_2 composer = (f0.g_2) composerArg;
        // skip when the composer allows it
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.r()) {
            // The same two state objects go to both the top bar and the body, so both read and
            // write shared values.
            j1_2 drawerState = (j1_2) a3.a_2.c0(new Object[0], null, InitialStateOne.INSTANCE, composer, 6);
            j1_2 dialogState = (j1_2) a3.a_2.c0(new Object[0], null, InitialStateTwo.INSTANCE, composer, 6);
            // MainScreenInnerContent receives drawerState as showState and dialogState as
            // enabledState; swapping the arguments swaps these roles.
            g2.a(null, null, a1.b_2.I(composer, 519351908, new MainScreenContent(drawerState, dialogState, this.activity)), null, null, null, 0, false, null, false,
                    null, 0.0F, 0L, 0L, 0L, 0L, 0L, a1.b_2.I(composer, -37602933, new MainScreenInnerContent(drawerState, dialogState)), composer, 384, 12582912,
                    131067);
        } else {
            composer.x();
        }
        return c7.o_2.a;
    }
}
