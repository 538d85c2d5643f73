/*
 * Supplies the content of a TextButton that shows the finish dialog's dismiss string. The generic
 * invoke casts its three arguments, unboxes the int flag word and hands them to the typed invoke,
 * then returns o_2.a. The typed invoke either skips via composer.x() or renders the string through
 * t4_2.b.
 */
package app.course.conditions;

import ui.button.elevation.t4_2;

import kotlin.jvm.functions.Function3;

import c7.o_2;
import f0.g_2;
import u.u0_2;

public final class DismissButtonTextLambda extends m7.j_2 implements Function3 {
    public static final DismissButtonTextLambda INSTANCE = new DismissButtonTextLambda();

    public DismissButtonTextLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((u0_2) obj, (g_2) obj2, ((Number) obj3).intValue());
        return o_2.a;
    }

    public final void invoke(u0_2 TextButton, g_2 composer, int i) {
        m7.i_2.e(TextButton, "$this$TextButton");
        // skip when nothing changed and the composer allows skipping
        if ((i & 81) == 16 && composer.r()) {
            composer.x();
        } else {
            // Apart from the resource id, this call matches the one in ConfirmButtonTextLambda
            // argument for argument.
            t4_2.b(a3.a_2.e0(com.valtatix.smartpinmanager.R.string.main_finish_dialog_dismiss, composer), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        }
    }
}
