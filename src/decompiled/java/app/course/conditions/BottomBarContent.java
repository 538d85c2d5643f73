/*
 * Singleton two-argument function that draws a top app bar through TopAppBarLayout.TopAppBar,
 * passing false, FinishDialogComposables.iconLambda and the flags 48 and 1.
 */
package app.course.conditions;

import ui.TopAppBarLayout;

import kotlin.jvm.functions.Function2;

public final class BottomBarContent extends m7.j_2 implements Function2 {
    public static final BottomBarContent INSTANCE = new BottomBarContent();

    public BottomBarContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((f0.g_2) p1, ((Number) p2).intValue());
        return c7.o_2.a;
    }

    public final void invoke(f0.g_2 composer, int changed) {
        // With changed = 2 the masked value is 2, so composer.x() runs instead when composer.r()
        // is true; changed = 0 masks to 0 and always draws.
        if ((changed & 11) != 2 || !composer.r()) {
            TopAppBarLayout.TopAppBar(false, FinishDialogComposables.iconLambda, composer, 48, 1);
        } else {
            composer.x();
        }
    }
}
