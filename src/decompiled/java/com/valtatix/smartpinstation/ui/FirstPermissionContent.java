package com.valtatix.smartpinstation.ui;

import kotlin.jvm.functions.Function2;

import app.course.conditions.MoveButtonScreenKt;

public final class FirstPermissionContent extends m7.j_2 implements Function2 {
    public final FirstPermissionActivity activity;

    public FirstPermissionContent(FirstPermissionActivity firstPermissionActivity) {
        super(2);
        this.activity = firstPermissionActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0.g_2 composer = (f0.g_2) composerArg;
        // skip when the composer allows it
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.r()) {
            // A new OverlayPermissionLauncher is made on every run of this branch.
            MoveButtonScreenKt.MoveButton(new OverlayPermissionLauncher(this.activity), composer, 0);
        } else {
            composer.x();
        }
        return c7.o_2.a;
    }
}
