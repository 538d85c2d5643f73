package com.valtatix.smartpinstation.ui;

import android.content.Context;
import android.widget.Toast;

import com.valtatix.smartpinmanager.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OverlayPermissionLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final FirstPermissionActivity activity;

    public OverlayPermissionLauncher(FirstPermissionActivity firstPermissionActivity) {
        super(0);
        this.activity = firstPermissionActivity;
    }

    @Override
    public final Unit invoke() {
        // The toast is shown before the launch, so it still appears when the launch throws.
        Context context = this.activity;
        Toast.makeText(context, context.getString(R.string.permission_message_overlay), Toast.LENGTH_SHORT).show();
        this.activity.getOverlayLauncher().launch(this.activity.getOverlayIntent());
        return Unit.INSTANCE;
    }
}
