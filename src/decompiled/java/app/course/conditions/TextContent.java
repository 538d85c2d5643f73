/*
 * Singleton two-argument function that shows the main_finish_dialog_text_2 string through t4_2.b,
 * supplying v0.t_2.f and w1.o_2.m as the third and sixth arguments.
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import com.valtatix.smartpinmanager.R;

import kotlin.jvm.functions.Function2;

public final class TextContent extends m7.j_2 implements Function2 {
    public static final TextContent INSTANCE = new TextContent();

    public TextContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((f0.g_2) p1, ((Number) p2).intValue());
        return c7.o_2.a;
    }

    public final void invoke(f0.g_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.r()) {
            String str = a3.a_2.e0(R.string.main_finish_dialog_text_2, composer);
            // Because those two arguments are supplied, the mask is 65498 rather than 65534: it
            // clears bit 2 (4) and bit 5 (32), matching their positions, and 196992 is passed as
            // flags.
            t4_2.b(str, null, v0.t_2.f, 0L, null, w1.o_2.m, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 196992, 0, 65498);
        } else {
            composer.x();
        }
    }
}
