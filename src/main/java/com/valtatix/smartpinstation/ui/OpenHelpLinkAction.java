package com.valtatix.smartpinstation.ui;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class OpenHelpLinkAction extends m7.j_2 implements Function0 {
    public final SettingActivity activity;

    public OpenHelpLinkAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        // If no app handles this VIEW intent, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://link.example/help")));
        return c7.o_2.a;
    }
}
