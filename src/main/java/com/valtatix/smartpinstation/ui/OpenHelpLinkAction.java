package com.valtatix.smartpinstation.ui;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenHelpLinkAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity activity;

    public OpenHelpLinkAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke() {
        // If no app handles this VIEW intent, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/help")));
        return Unit.INSTANCE;
    }
}
