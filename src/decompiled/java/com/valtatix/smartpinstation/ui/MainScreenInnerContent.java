package com.valtatix.smartpinstation.ui;

import androidx.compose.ui.platform.o1_2;
import androidx.compose.ui.platform.o1_2$a;
import androidx.compose.ui.platform.o2_2;
import androidx.compose.ui.platform.y0_2;

import ui.button.elevation.i0_2;

import f0.j1_2;
import f0.x2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import l1.j_2$a;

import app.course.conditions.MainScreenKt;

import u.c_2$h;
import u.n0_2;
import u.p0_2;

public final class MainScreenInnerContent extends m7.j_2 implements Function3 {
    public final j1_2<Boolean> showState;
    public final j1_2<Boolean> enabledState;

    public MainScreenInnerContent(j1_2<Boolean> showState, j1_2<Boolean> enabledState) {
        super(3);
        this.showState = showState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        n0_2 innerPadding = (n0_2) paddingArg;
        f0.g_2 composer = (f0.g_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When changed & 14 is 0, the bits are filled from composer.F(innerPadding): 4 if true, 2
        // otherwise. For example, changed 0 with F false becomes 2, and 2 & 91 = 2, not 18, so the
        // body runs.
        if ((changed & 14) == 0) {
            changed |= composer.F(innerPadding) ? 4 : 2;
        }
        // skip when the composer allows it
        if ((changed & 91) == 18 && composer.r()) {
            composer.x();
        } else {
            q0.h_2.a_2 modifier = q0.h_2.a_2.h;
            o1_2$a inspectorInfo = o1_2.a_5;
            p0_2 paddingModifier = new p0_2(innerPadding);
            modifier.Q(paddingModifier);
            j1_2<Boolean> showState = this.showState;
            x2_2 enabledState = this.enabledState;
            composer.e(-483455358);
            c_2$h arrangement = u.c_2.a;
            j1.x_2 measurePolicy = u.k_2.a(q0.a_2.a_3.e, composer);
            composer.e(-1323940314);
            d2.b_2 density = (d2.b_2) composer.l(y0_2.e_4);
            d2.j_2 layoutDirection = (d2.j_2) composer.l(y0_2.k_3);
            o2_2 viewConfiguration = (o2_2) composer.l(y0_2.o_3);
            j_2$a nodeFactory = l1.a_2.a_3.b_4;
            m0.a_2 content = a9.e_2.y0(paddingModifier);
            // If composer.t() is not an f0.d_2, a1.b_2.c0() runs and the method then throws.
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            // composer.m() decides between u(nodeFactory) and z().
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            composer.s();
            // The measure policy, density and layout direction go to y0 in this order, each with
            // its own l1.a_2.a_3 key.
            a1.b_2.y0(composer, measurePolicy, l1.a_2.a_3.e_4);
            a1.b_2.y0(composer, density, l1.a_2.a_3.d_4);
            a1.b_2.y0(composer, layoutDirection, l1.a_2.a_3.f);
            androidx.activity.result.c_2.i(0, content, i0_2.b(composer, viewConfiguration, l1.a_2.a_3.g, composer), composer, 2058660585, -1163856341);
            boolean show = showState.getValue().booleanValue();
            // enabledState is typed as x2_2 here, so its value is cast to Boolean before unboxing.
            boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
            // reuse the cached action while the key is unchanged
            composer.e(1157296644);
            boolean keyChanged = composer.F(showState);
            Object cached = composer.f();
            if (keyChanged || cached == f0.g_2.a_2.a) {
                cached = new ResetFlagAction(showState);
                composer.A(cached);
            }
            composer.D();
            MainScreenKt.MainBody(show, enabled, (Function0) cached, composer, 0);
            // The closing sequence D, D, E, D, D after MainBody must keep this count and order.
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
        }
        return c7.o_2.a;
    }
}
