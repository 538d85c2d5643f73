package com.valtatix.smartpinstation.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMainFromSettingsAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity activity;

    public OpenMainFromSettingsAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // The flags must be added before startActivity, or they would not apply to this launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        // SettingActivity finishes after starting the main screen.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
