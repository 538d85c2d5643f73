package com.valtatix.smartpinstation.ui;

import f0.j1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.course.conditions.MainScreenKt;

public final class MainScreenContent extends m7.j_2 implements Function2 {
    public final MainActivity activity;
    public final j1_2<Boolean> drawerState;
    public final j1_2<Boolean> dialogState;

    public MainScreenContent(j1_2<Boolean> drawerState, j1_2<Boolean> dialogState, MainActivity mainActivity) {
        super(2);
        this.drawerState = drawerState;
        this.dialogState = dialogState;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0.g_2 composer = (f0.g_2) composerArg;
        // skip when the composer allows it
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.r()) {
            // The dialog value is read once and passed as a plain boolean; the setter below still
            // writes to dialogState.
            boolean dialogShown = this.dialogState.getValue().booleanValue();
            j1_2<Boolean> drawerState = this.drawerState;
            // each action is cached while its key is unchanged
            composer.e(1157296644);
            boolean drawerChanged = composer.F(drawerState);
            Object toggle = composer.f();
            if (drawerChanged || toggle == f0.g_2.a_2.a) {
                toggle = new ToggleStateAction(drawerState);
                composer.A(toggle);
            }
            composer.D();
            Function0 onToggle = (Function0) toggle;
            j1_2<Boolean> dialogState = this.dialogState;
            composer.e(1157296644);
            boolean dialogChanged = composer.F(dialogState);
            Object setter = composer.f();
            if (dialogChanged || setter == f0.g_2.a_2.a) {
                setter = new SetBooleanStateAction(dialogState);
                composer.A(setter);
            }
            composer.D();
            Function1 onDialogChange = (Function1) setter;
            MainActivity mainActivity = this.activity;
            composer.e(1157296644);
            boolean activityChanged = composer.F(mainActivity);
            Object openSettings = composer.f();
            if (activityChanged || openSettings == f0.g_2.a_2.a) {
                openSettings = new OpenSettingsAction(mainActivity);
                composer.A(openSettings);
            }
            composer.D();
            // The arguments go in this order: dialog flag, drawer toggle, dialog setter, settings
            // opener.
            MainScreenKt.MainTopBar(dialogShown, onToggle, onDialogChange, (Function0) openSettings, composer, 0);
        } else {
            composer.x();
        }
        return c7.o_2.a;
    }
}
