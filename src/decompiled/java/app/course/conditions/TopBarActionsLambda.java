/*
 * Fills the top bar's actions slot with the permission message. The generic invoke casts the
 * composer and unboxes the int flags. The typed invoke then skips via composer.x() when allowed,
 * or calls PermissionMessageScreenKt.PermissionMessage with a zero flag value.
 */
package app.course.conditions;

import kotlin.jvm.functions.Function2;

import c7.o_2;
import f0.g_2;

public final class TopBarActionsLambda extends m7.j_2 implements Function2 {
    public static final TopBarActionsLambda INSTANCE = new TopBarActionsLambda();

    public TopBarActionsLambda() {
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
            PermissionMessageScreenKt.PermissionMessage(composer, 0);
        }
    }
}
