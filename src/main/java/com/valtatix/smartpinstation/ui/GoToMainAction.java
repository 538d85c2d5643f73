package com.valtatix.smartpinstation.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoToMainAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivity activity;

    public GoToMainAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final Unit invoke() {
        // MainActivity starts first, then the login activity finishes, so it is not left on the
        // back stack.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
