package com.valtatix.smartpinstation.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class GoToMainAction extends m7.j_2 implements Function0 {
    public final LoginActivity activity;

    public GoToMainAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        // MainActivity starts first, then the login activity finishes, so it is not left on the
        // back stack.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
        return c7.o_2.a;
    }
}
