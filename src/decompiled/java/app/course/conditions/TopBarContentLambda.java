/*
 * Draws the top bar by calling TopAppBarLayout.TopAppBar with false and
 * TopBarComposables.topBarTitle, after the usual cast-and-skip path. The field is read each time
 * the lambda runs, so replacing that static field changes what this lambda renders.
 */
package app.course.conditions;

import kotlin.jvm.functions.Function2;

import ui.TopAppBarLayout;
import c7.o_2;
import f0.g_2;

public final class TopBarContentLambda extends m7.j_2 implements Function2 {

    public static final TopBarContentLambda INSTANCE = new TopBarContentLambda();

    public TopBarContentLambda() {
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
            // The 48 and 1 int arguments are passed unchanged on every call.
            TopAppBarLayout.TopAppBar(false, TopBarComposables.topBarTitle, composer, 48, 1);
        }
    }
}
