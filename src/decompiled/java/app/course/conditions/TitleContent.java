/*
 * Singleton two-argument function that shows the main_finish_dialog_title string through t4_2.b,
 * leaving every other argument at its default through mask 65534.
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import com.valtatix.smartpinmanager.R;

import kotlin.jvm.functions.Function2;

public final class TitleContent extends m7.j_2 implements Function2 {
    public static final TitleContent INSTANCE = new TitleContent();

    public TitleContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((f0.g_2) p1, ((Number) p2).intValue());
        return c7.o_2.a;
    }

    public final void invoke(f0.g_2 composer, int changed) {
        // For changed = 2 the test 2 & 11 != 2 fails, so composer.x() runs if composer.r() is
        // true; for changed = 3, 3 & 11 = 3 and the title always renders.
        if ((changed & 11) != 2 || !composer.r()) {
            String str = a3.a_2.e0(R.string.main_finish_dialog_title, composer);
            t4_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        } else {
            composer.x();
        }
    }
}
