/*
 * Supplies the content of a Button that shows the Google Map label. The generic invoke casts its
 * arguments and unboxes the int flags before delegating to the typed invoke. The typed invoke
 * skips via composer.x() when allowed and otherwise renders the label through t4_2.b.
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import kotlin.jvm.functions.Function3;

import c7.o_2;
import f0.g_2;
import u.u0_2;

public final class GoogleMapButtonLambda extends m7.j_2 implements Function3 {
    public static final GoogleMapButtonLambda INSTANCE = new GoogleMapButtonLambda();

    public GoogleMapButtonLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((u0_2) obj, (g_2) obj2, ((Number) obj3).intValue());
        return o_2.a;
    }

    public final void invoke(u0_2 Button, g_2 composer, int i) {
        m7.i_2.e(Button, "$this$Button");
        // skip when nothing changed and the composer allows skipping
        if ((i & 81) == 16 && composer.r()) {
            composer.x();
        } else {
            // The third argument is taken from the c0.r_2 read through composer.l(c0.s_2.a_5),
            // whereas the plain dialog labels pass 0L in that slot.
            t4_2.b(a3.a_2.e0(com.valtatix.smartpinmanager.R.string.main_label_google_map_button, composer), null,
                    ((c0.r_2) composer.l(c0.s_2.a_5)).a(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 0, 0, 65530);
        }
    }
}
