package com.valtatix.smartpinstation.ui;

import a0.h0_2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valtatix.smartpinmanager.R;

import kotlin.jvm.functions.Function0;

public final class OverlayPermissionLauncher extends m7.j_2 implements Function0 {
    public final FirstPermissionActivity activity;

    public OverlayPermissionLauncher(FirstPermissionActivity firstPermissionActivity) {
        super(0);
        this.activity = firstPermissionActivity;
    }

    @Override
    public final Object invoke() {
        // The toast is shown before the launch, so it still appears when the launch throws.
        Context context = this.activity;
        Toast.makeText(context, context.getString(R.string.permission_message_overlay), 0).show();
        androidx.activity.result.d_2 launcher = this.activity.overlayLauncher;
        Intent intent = (Intent) this.activity.overlayIntent.getValue();
        // A null request code means launcher.b was never registered; the method throws before
        // anything is added to d.e.
        Integer requestCode = (Integer) launcher.d.c.get(launcher.b);
        if (requestCode == null) {
            throw new IllegalStateException(h0_2.e("Attempting to launch an unregistered ActivityResultLauncher with contract ")
                    .append(launcher.c).append(" and input ").append(intent)
                    .append(". You must ensure the ActivityResultLauncher is registered before calling launch().")
                    .toString());
        }
        // the key is dropped again if the launch fails
        launcher.d.e.add(launcher.b);
        try {
            launcher.d.b(requestCode, launcher.c, intent);
        } catch (Exception e) {
            launcher.d.e.remove(launcher.b);
            // The same exception is rethrown after the key is removed, so the caller still sees
            // the failure.
            throw e;
        }
        return c7.o_2.a;
    }
}
