/*
 * Shows the text from R.string.setting_button_restart inside a button scope. Unlike the logout and
 * reinstall contents, it passes 0L as the colour and 65534 as the mask, not a c0.r_2 colour with
 * 65530.
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import com.valtatix.smartpinmanager.R;

import f0.g_2;

import kotlin.jvm.functions.Function3;

import m7.i_2;
import m7.j_2;

import u.u0_2;

public final class RestartButtonContent extends j_2 implements Function3 {
    public static final RestartButtonContent INSTANCE = new RestartButtonContent();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u0_2 buttonScope = (u0_2) obj;
        g_2 composer = (g_2) obj2;
        int intValue = ((Number) obj3).intValue();
        i_2.e(buttonScope, "$this$Button");
        if ((intValue & 81) != 16 || !composer.r()) {
            // Skipped when the flags masked with 81 equal 16 and composer.r() is true; in that
            // case only x() is called.
            t4_2.b(a3.a_2.e0(R.string.setting_button_restart, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        } else {
            composer.x();
        }
        return c7.o_2.a;
    }

    public RestartButtonContent() {
        super(3);
    }
}
