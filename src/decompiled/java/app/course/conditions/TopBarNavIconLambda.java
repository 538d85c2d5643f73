/*
 * Renders the element held in TopBarComposables.topBarTitle by calling n3_2.a. It passes a
 * u.b1_2.d value, a color from c0.r_2.a() read through the composer, and topBarActions as trailing
 * content. The typed invoke skips via composer.x() when allowed.
 */
package app.course.conditions;

import ui.button.elevation.n3_2;

import kotlin.jvm.functions.Function2;

import c7.o_2;
import f0.g_2;

public final class TopBarNavIconLambda extends m7.j_2 implements Function2 {
    public static final TopBarNavIconLambda INSTANCE = new TopBarNavIconLambda();

    public TopBarNavIconLambda() {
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
            // topBarActions is read at call time, so this lambda always shows whatever that static
            // field currently holds.
            n3_2.a(u.b1_2.d(q0.h_2.a_2.h), null, ((c0.r_2) composer.l(c0.s_2.a_5)).a(), 0L, null, 0.0F,
                    TopBarComposables.topBarActions, composer, 1572870, 58);
        }
    }
}
