package com.valtatix.smartpinstation.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenLoginAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity activity;

    public OpenLoginAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke() {
        Context context = this.activity;
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // The flags must be added before startActivity, or they would not apply to this launch.
        intent.addFlags(335577088);
        context.startActivity(intent);
        // SettingActivity finishes after starting the login screen.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
