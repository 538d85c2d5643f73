package com.valtatix.smartpinstation.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.course.conditions.LoginScreenKt;

public final class LoginGoMainContent extends m7.j_2 implements Function2 {
    public final LoginActivity activity;

    public LoginGoMainContent(LoginActivity loginActivity) {
        super(2);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0.g_2 composer = (f0.g_2) composerArg;
        // skip when the composer allows it
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.r()) {
            LoginActivity activity = this.activity;
            // reuse the cached action while the key is unchanged
            composer.e(1157296644);
            boolean keyChanged = composer.F(activity);
            Object cached = composer.f();
            // A new GoToMainAction is made when composer.F(activity) is true or composer.f()
            // returned f0.g_2.a_2.a; otherwise the earlier one is passed on.
            if (keyChanged || cached == f0.g_2.a_2.a) {
                cached = new GoToMainAction(activity);
                composer.A(cached);
            }
            // The calls keep the order e, F, f, A, D.
            composer.D();
            LoginScreenKt.LoginForm((Function0) cached, composer, 0);
        } else {
            composer.x();
        }
        return c7.o_2.a;
    }
}
