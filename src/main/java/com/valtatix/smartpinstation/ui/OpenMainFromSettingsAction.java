package com.valtatix.smartpinstation.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class OpenMainFromSettingsAction extends m7.j_2 implements Function0 {
    public final SettingActivity activity;

    public OpenMainFromSettingsAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        Intent intent = new Intent(this.activity, MainActivity.class);
        // The flags must be added before startActivity, or they would not apply to this launch.
        intent.addFlags(335577088);
        context.startActivity(intent);
        // SettingActivity finishes after starting the main screen.
        this.activity.finish();
        return c7.o_2.a;
    }
}
