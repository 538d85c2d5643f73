/*
 * Singleton three-argument function that takes a u.u0_2 receiver and a composer and shows the
 * main_finish_dialog_dismiss string resource through t4_2.b with the same default mask 65534 as
 * the confirm text.
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import com.valtatix.smartpinmanager.R;

import kotlin.jvm.functions.Function3;

public final class DismissButtonContent extends m7.j_2 implements Function3 {
    public static final DismissButtonContent INSTANCE = new DismissButtonContent();

    public DismissButtonContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casting p2 to f0.g_2 and p3 to Number fails with ClassCastException for other types;
        // c7.o_2.a is returned after drawing.
        invoke((u.u0_2) p1, (f0.g_2) p2, ((Number) p3).intValue());
        return c7.o_2.a;
    }

    public final void invoke(u.u0_2 $this$TextButton, f0.g_2 $composer, int $changed) {
        m7.i_2.e($this$TextButton, "$this$TextButton");
        // Example: $changed = 16 gives 16 & 81 = 16, so drawing is skipped when $composer.r()
        // holds; $changed = 17 gives 17 and draws.
        if (($changed & 81) != 16 || !$composer.r()) {
            String str = a3.a_2.e0(R.string.main_finish_dialog_dismiss, $composer);
            t4_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 0, 0, 65534);
        } else {
            $composer.x();
        }
    }
}
