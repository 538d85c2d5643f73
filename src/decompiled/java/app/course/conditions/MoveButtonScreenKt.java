/*
 * Draws a permission screen: an outer layout node, modified by u.b1_2.d and u.b1_2.i and aligned
 * by q0.a_2.a_3.b, holds an inner node aligned by q0.a_2.a_3.f that contains the
 * permission_message_1 text, a 16-unit spacer and a button wired to onClickMoveButton with
 * PermissionContentHolder.permissionButtonContent. MoveButton either emits this tree or skips it
 * according to its change flags, then attaches a restart lambda so later recomposition calls it
 * again with the same callback.
 */
package app.course.conditions;

import androidx.compose.ui.platform.o2_2;

import ui.button.elevation.t4_2;

import com.valtatix.smartpinmanager.R;

import f0.y1_2;
import f0.y2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.a_2$a_3$a;
import l1.a_2$a_3$b;
import l1.a_2$a_3$c;
import l1.a_2$a_3$e;
import l1.j_2$a;

import u.c_2$h;

public final class MoveButtonScreenKt {
    // Permission message with a button below it that calls onClickMoveButton.
    public static final void MoveButton(final Function0<c7.o_2> onClickMoveButton, f0.g_2 composer, final int i) {
        int i2 = i;
        m7.i_2.e(onClickMoveButton, "onClickMoveButton");
        f0.h_2 $composer2 = composer.p(-76_848_678);
        // When bits 14 of i are all zero, the callback's flags are filled in here: 4 if
        // $composer2.F(onClickMoveButton) is true, else 2.
        if ((i & 14) == 0) {
            i2 = i | ($composer2.F(onClickMoveButton) ? 4 : 2);
        }
        // Example: i = 0 and F false give i2 = 2, so 2 & 11 = 2 and the body is skipped when r()
        // is true; F true gives i2 = 4, 4 & 11 = 0, so the body always runs.
        if ((i2 & 11) != 2 || !$composer2.r()) {
            q0.h_2.a_2 companion = q0.h_2.a_2.h;
            final q0.h_2 modifierFillStart = u.b1_2.i(u.b1_2.d(companion), null, 3);
            final q0.b_2 align = q0.a_2.a_3.b;
            $composer2.e(733_328_855);
            // The outer node's measure policy comes from u.e_2.c with the alignment; the three
            // values read next feed the node's setters below.
            j1.x_2 measurePolicy = u.e_2.c(align, false, $composer2);
            $composer2.e(-1_323_940_314);
            y2_2 compositionLocal = androidx.compose.ui.platform.y0_2.e_4;
            d2.b_2 density = (d2.b_2) $composer2.l(compositionLocal);
            y2_2 compositionLocal2 = androidx.compose.ui.platform.y0_2.k_3;
            d2.j_2 layoutDirection = (d2.j_2) $composer2.l(compositionLocal2);
            y2_2 compositionLocal3 = androidx.compose.ui.platform.y0_2.o_3;
            o2_2 viewConfiguration = (o2_2) $composer2.l(compositionLocal3);
            j_2$a constructor = l1.a_2.a_3.b_4;
            m0.a_2 function3MaterializerOf = a9.e_2.y0(modifierFillStart);
            // The node is built only when $composer2.a is an f0.d_2; otherwise a1.b_2.c0() runs
            // and a NullPointerException is thrown.
            if (!($composer2.a instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            $composer2.q();
            // K selects u(constructor) or z(), and x is cleared before the setters run.
            if ($composer2.K) {
                $composer2.u(constructor);
            } else {
                $composer2.z();
            }
            $composer2.x = false;
            a_2$a_3$c setMeasurePolicy = l1.a_2.a_3.e_4;
            // Each a1.b_2.y0 call pairs a value with its matching setter from l1.a_2.a_3, in the
            // order measure policy, density, layout direction, view configuration.
            a1.b_2.y0($composer2, measurePolicy, setMeasurePolicy);
            a_2$a_3$a setDensity = l1.a_2.a_3.d_4;
            a1.b_2.y0($composer2, density, setDensity);
            a_2$a_3$b setLayoutDirection = l1.a_2.a_3.f;
            a1.b_2.y0($composer2, layoutDirection, setLayoutDirection);
            a_2$a_3$e setViewConfiguration = l1.a_2.a_3.g;
            r.t_2.b(0, function3MaterializerOf, c0.x_2.d($composer2, viewConfiguration, setViewConfiguration, $composer2), $composer2, 2_058_660_585, -2_137_368_960);
            q0.b_2.a_2 verticalCenterVertically = q0.a_2.a_3.f;
            $composer2.e(-483_455_358);
            c_2$h horizontalArrangementStart = u.c_2.a;
            j1.x_2 measurePolicyRememberRowMeasurePolicy = u.k_2.a(verticalCenterVertically, $composer2);
            $composer2.e(-1_323_940_314);
            // The inner node reads the same three locals again instead of reusing the outer
            // values.
            d2.b_2 density2 = (d2.b_2) $composer2.l(compositionLocal);
            d2.j_2 layoutDirection2 = (d2.j_2) $composer2.l(compositionLocal2);
            o2_2 viewConfiguration2 = (o2_2) $composer2.l(compositionLocal3);
            m0.a_2 function3MaterializerOf2 = a9.e_2.y0(companion);
            if (!($composer2.a instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            $composer2.q();
            if ($composer2.K) {
                $composer2.u(constructor);
            } else {
                $composer2.z();
            }
            $composer2.x = false;
            // c0.a_2.e applies the same four value and setter pairs to the inner node in one call.
            r.t_2.b(0, function3MaterializerOf2, c0.a_2.e($composer2, measurePolicyRememberRowMeasurePolicy, setMeasurePolicy, $composer2, density2, setDensity, $composer2, layoutDirection2, setLayoutDirection, $composer2, viewConfiguration2, setViewConfiguration, $composer2), $composer2, 2_058_660_585, -1_163_856_341);
            // Mask 65022 differs from the usual 65534 only in bit 9 (512), the position of the
            // c2.e_2(3) argument passed here.
            t4_2.b(a3.a_2.e0(R.string.permission_message_1, $composer2), null, 0L, 0L, null, null, null, 0L, null, new c2.e_2(3), 0L, 0, false, 0, null, null, $composer2, 0, 0, 65022);
            d.a_2.h(u.b1_2.f(companion, 16), $composer2, 6);
            // The button's flags forward the callback bits of i2 (i2 & 14) together with a fixed
            // 805306368.
            c0.n_2.b(onClickMoveButton, null, null, PermissionContentHolder.permissionButtonContent, $composer2, (i2 & 14) | 805_306_368, 510);
            r.t_2.c($composer2, false, false, true, false);
            r.t_2.c($composer2, false, false, false, true);
            $composer2.P(false);
            $composer2.P(false);
        } else {
            $composer2.x();
        }
        // S() may return null, and then no restart lambda is attached.
        final y1_2 recomposeScopeEndRestartGroup = $composer2.S();
        if (recomposeScopeEndRestartGroup != null) {
            // Re-runs this composable when the scope is recomposed.
            final class MoveButtonScope extends m7.j_2 implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    f0.g_2 composer3 = (f0.g_2) p1;
                    ((Number) p2).intValue();
                    // It passes the original i, not i2, with its lowest bit set, so i = 0 becomes
                    // 1 and the callback flags are recomputed on each restart; p2 is unboxed and
                    // ignored.
                    MoveButtonScreenKt.MoveButton(onClickMoveButton, composer3, i | 1);
                    return c7.o_2.a;
                }

                public MoveButtonScope() {
                    super(2);
                }
            }
            // Storing the lambda in the scope's d field is what lets later recomposition reach
            // this method again.
            recomposeScopeEndRestartGroup.d = new MoveButtonScope();
        }
    }
}
