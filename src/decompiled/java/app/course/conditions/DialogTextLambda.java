/*
 * Supplies the finish dialog's body text as a two-argument content lambda. The generic invoke
 * casts the composer and unboxes the int flags before delegating. The typed invoke either skips
 * via composer.x() or passes the text resource to t4_2.b.
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import kotlin.jvm.functions.Function2;

import c7.o_2;
import f0.g_2;

public final class DialogTextLambda extends m7.j_2 implements Function2 {
    public static final DialogTextLambda INSTANCE = new DialogTextLambda();

    public DialogTextLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((g_2) obj, ((Number) obj2).intValue());
        return o_2.a;
    }

    public final void invoke(g_2 composer, int i) {
        // skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2 && composer.r()) {
            composer.x();
        } else {
            // Unlike the title and button labels, this call fills the third and sixth slots with
            // v0.t_2.f and w1.o_2.m, and its trailing ints differ from the 0 and 65534 used there.
            t4_2.b(a3.a_2.e0(com.valtatix.smartpinmanager.R.string.main_finish_dialog_text, composer), null, v0.t_2.f, 0L,
                    null, w1.o_2.m, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 196992, 0, 65498);
        }
    }
}
