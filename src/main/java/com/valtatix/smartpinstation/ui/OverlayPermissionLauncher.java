package com.valtatix.smartpinstation.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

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
        Toast.makeText(context, context.getString(R.string.permission_message_overlay), 0).show();
        ActivityResultLauncher<Intent> launcher = this.activity.getOverlayLauncher();
        Intent intent = this.activity.getOverlayIntent();
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
