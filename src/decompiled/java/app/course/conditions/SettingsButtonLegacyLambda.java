/*
 * Draws the same tinted settings icon as SettingsButtonLambda inside a TextButton; its body
 * matches that class line for line. After the skip check, it loads ic_setting and
 * main_option_setting, reads a long color from c0.r_2.d() and builds a ColorFilter. It then hands
 * them to k1_2.a. MainScreenComposables exposes the two classes under separate fields and keys.
 */
package app.course.conditions;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import kotlin.jvm.functions.Function3;

import c7.o_2;
import f0.g_2;
import r.k1_2;
import u.u0_2;

public final class SettingsButtonLegacyLambda extends m7.j_2 implements Function3 {
    public static final SettingsButtonLegacyLambda INSTANCE = new SettingsButtonLegacyLambda();

    public SettingsButtonLegacyLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((u0_2) obj, (g_2) obj2, ((Number) obj3).intValue());
        return o_2.a;
    }

    public final void invoke(u0_2 TextButton, g_2 composer, int i) {
        m7.i_2.e(TextButton, "$this$TextButton");
        // skip when nothing changed and the composer allows skipping
        if ((i & 81) == 16 && composer.r()) {
            composer.x();
            return;
        }
        y0.b_2 painterResource = n5.d_2.K(com.valtatix.smartpinmanager.R.drawable.ic_setting, composer);
        String stringResource = a3.a_2.e0(com.valtatix.smartpinmanager.R.string.main_option_setting, composer);
        long value = ((c0.r_2) composer.l(c0.s_2.a_5)).d();
        // tint the icon with blend mode 5 (SrcIn)
        ColorFilter colorBlendModeCompat = Build.VERSION.SDK_INT >= 29 ? v0.l_2.a.a(value, 5)
                : new PorterDuffColorFilter(a1.b_2.H0(value), v0.a_2.b(5));
        k1_2.a(painterResource, stringResource, null, null, null, 0.0f, new v0.u_2(colorBlendModeCompat), composer, 8, 60);
    }
}
