/*
 * Singleton three-argument function that takes a u.u0_2 receiver and a composer and shows the
 * main_finish_dialog_confirm string resource as text through t4_2.b, leaving every optional
 * argument at mask 65534.
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import com.valtatix.smartpinmanager.R;

import kotlin.jvm.functions.Function3;

public final class ConfirmButtonContent extends m7.j_2 implements Function3 {
    public static final ConfirmButtonContent INSTANCE = new ConfirmButtonContent();

    public ConfirmButtonContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is unboxed to an int, so a non-Number value throws
        // ClassCastException; the result is always c7.o_2.a.
        invoke((u.u0_2) p1, (f0.g_2) p2, ((Number) p3).intValue());
        return c7.o_2.a;
    }

    public final void invoke(u.u0_2 $this$TextButton, f0.g_2 $composer, int $changed) {
        m7.i_2.e($this$TextButton, "$this$TextButton");
        // Mask 81 keeps bits 0, 4 and 6; $changed = 16 yields 16, which reaches $composer.x() only
        // when $composer.r() is true, while 0 always renders.
        if (($changed & 81) != 16 || !$composer.r()) {
            String str = a3.a_2.e0(R.string.main_finish_dialog_confirm, $composer);
            t4_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 0, 0, 65534);
        } else {
            $composer.x();
        }
    }
}
