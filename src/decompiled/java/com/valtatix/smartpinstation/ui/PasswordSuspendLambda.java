package com.valtatix.smartpinstation.ui;

import kotlin.jvm.functions.Function2;

@h7.e_2(c = "com.valtatix.smartpinstation.ui.LoginViewModel$password$2$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class PasswordSuspendLambda extends h7.i_2 implements Function2 {
    public PasswordSuspendLambda(f7.d_2<? super PasswordSuspendLambda> continuation) {
        super(2, (f7.d_2) continuation);
    }

    @Override
    public final f7.d_2<c7.o_2> create(Object value, f7.d_2<?> continuation) {
        // value is ignored; each call binds a fresh instance to the given continuation.
        return (f7.d_2<c7.o_2>) (f7.d_2) new PasswordSuspendLambda((f7.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        f7.d_2 continuation = (f7.d_2) continuationArg;
        // A new instance is built on every call instead of reusing this one.
        return new PasswordSuspendLambda(continuation).invokeSuspend(c7.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a9.e_2.e1(result);
        // After result goes to a9.e_2.e1, the return value depends on no argument or field.
        return a3.a_2.g("");
    }
}
