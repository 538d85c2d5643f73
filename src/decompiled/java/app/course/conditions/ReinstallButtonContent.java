/*
 * Button content with the same shape as the logout content, but its text comes from
 * R.string.settings_label_manual_reinstall. After casting its three arguments, invoke draws that
 * text in the c0.r_2 a() colour. When the masked flags equal 16 and composer.r() is true, it only
 * calls x().
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import com.valtatix.smartpinmanager.R;

import f0.g_2;

import kotlin.jvm.functions.Function3;

import m7.i_2;
import m7.j_2;

import u.u0_2;

public final class ReinstallButtonContent extends j_2 implements Function3 {
    /**
     * SettingsButtons wraps this shared instance for reinstallButton.
     */
    public static final ReinstallButtonContent INSTANCE = new ReinstallButtonContent();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u0_2 buttonScope = (u0_2) obj;
        g_2 composer = (g_2) obj2;
        int intValue = ((Number) obj3).intValue();
        i_2.e(buttonScope, "$this$Button");
        if ((intValue & 81) != 16 || !composer.r()) {
            t4_2.b(a3.a_2.e0(R.string.settings_label_manual_reinstall, composer), null, ((c0.r_2) composer.l(c0.s_2.a_5)).a(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
        } else {
            composer.x();
        }
        return c7.o_2.a;
    }

    public ReinstallButtonContent() {
        super(3);
    }
}
