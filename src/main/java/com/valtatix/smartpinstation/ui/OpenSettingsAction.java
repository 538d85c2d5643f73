package com.valtatix.smartpinstation.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class OpenSettingsAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final MainActivity activity;

    public OpenSettingsAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Unlike GoToMainAction, the current activity is not finished here.
        this.activity.startActivity(new Intent(this.activity, SettingActivity.class));
        return kotlin.Unit.INSTANCE;
    }
}
