/*
 * Singleton two-argument function that draws n3_2.a with a modifier from u.b1_2.d, a value read
 * from the composer's c0.s_2.a_5 local, and FinishDialogComposables.previewLambda as content.
 */
package app.course.conditions;

import ui.button.elevation.n3_2;

import kotlin.jvm.functions.Function2;

public final class IconContent extends m7.j_2 implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    public IconContent() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((f0.g_2) p1, ((Number) p2).intValue());
        return c7.o_2.a;
    }

    public final void invoke(f0.g_2 $composer, int $changed) {
        // changed = 2 gives 2 & 11 = 2, so composer.x() runs in place of drawing when composer.r()
        // holds; any value with other masked bits draws.
        if (($changed & 11) != 2 || !$composer.r()) {
            n3_2.a(u.b1_2.d(q0.h_2.a_2.h), null, ((c0.r_2) $composer.l(c0.s_2.a_5)).a(), 0L, null, 0.0f, FinishDialogComposables.previewLambda, $composer, 1572870, 58);
        } else {
            $composer.x();
        }
    }
}
