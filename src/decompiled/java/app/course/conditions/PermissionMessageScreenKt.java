/*
 * Draws a permission message as a composable. PermissionMessage builds a box from
 * modifierCompanion and places a column inside it. The column shows the text of
 * R.string.permission_message_1, followed by a d.a_2.h element built with 16. The body is skipped
 * only when changed is 0 and startedComposer.r() is true. After either path, a scope from
 * startedComposer.S(), when present, receives a lambda that calls PermissionMessage again with
 * changed | 1.
 */
package app.course.conditions;

import androidx.compose.ui.platform.o2_2;

import ui.button.elevation.t4_2;

import f0.y1_2;
import f0.y2_2;

import kotlin.jvm.functions.Function2;

import l1.a_2$a_3$a;
import l1.a_2$a_3$b;
import l1.a_2$a_3$c;
import l1.a_2$a_3$e;
import l1.j_2$a;

import u.c_2$h;

public final class PermissionMessageScreenKt {
   public static final void PermissionMessage(f0.g_2 composer, int changed) {
      // p(1021294262) returns the composer used for the rest of the body; every later call goes
      // through startedComposer, not the composer argument.
      f0.h_2 startedComposer = composer.p(1021294262);
      // Any nonzero changed forces the body to run. Example: a first call with changed 0 may skip,
      // but a restart passes changed | 1, which is at least 1, so the restart always draws.
      if (changed == 0 && startedComposer.r()) {
         startedComposer.x();
      } else {
         q0.h_2.a_2 modifierCompanion = q0.h_2.a_2.h;
         // The box modifier is modifierCompanion passed through u.b1_2.d and then u.b1_2.i with
         // null and 3; the inner column uses the bare modifierCompanion instead.
         q0.h_2 boxModifier = u.b1_2.i(u.b1_2.d(modifierCompanion), null, 3);
         q0.b_2 boxAlignment = q0.a_2.a_3.b;
         startedComposer.e(733328855);
         j1.x_2 boxPolicy = u.e_2.c(boxAlignment, false, startedComposer);
         startedComposer.e(-1323940314);
         // Density, layout direction and view configuration are read here for the box and read
         // again below for the column.
         y2_2 densityLocal = androidx.compose.ui.platform.y0_2.e_4;
         d2.b_2 density = (d2.b_2) startedComposer.l(densityLocal);
         y2_2 layoutDirectionLocal = androidx.compose.ui.platform.y0_2.k_3;
         d2.j_2 layoutDirection = (d2.j_2) startedComposer.l(layoutDirectionLocal);
         y2_2 viewConfigurationLocal = androidx.compose.ui.platform.y0_2.o_3;
         o2_2 viewConfiguration = (o2_2) startedComposer.l(viewConfigurationLocal);
         j_2$a nodeFactory = l1.a_2.a_3.b_4;
         m0.a_2 boxContent = a9.e_2.y0(boxModifier);
         // If startedComposer.a is not an f0.d_2, a1.b_2.c0() runs, and throw null raises a
         // NullPointerException should it return; the column setup repeats this check.
         if (!(startedComposer.a instanceof f0.d_2)) {
            a1.b_2.c0();
            throw null;
         }
         startedComposer.q();
         if (startedComposer.K) {
            startedComposer.u(nodeFactory);
         } else {
            startedComposer.z();
         }
         startedComposer.x = false;
         // The setter objects obtained here for the box are reused when the column is set up.
         a_2$a_3$c setMeasurePolicy = l1.a_2.a_3.e_4;
         a1.b_2.y0(startedComposer, boxPolicy, setMeasurePolicy);
         a_2$a_3$a setDensity = l1.a_2.a_3.d_4;
         a1.b_2.y0(startedComposer, density, setDensity);
         a_2$a_3$b setLayoutDirection = l1.a_2.a_3.f;
         a1.b_2.y0(startedComposer, layoutDirection, setLayoutDirection);
         a_2$a_3$e setViewConfiguration = l1.a_2.a_3.g;
         r.t_2.b(0, boxContent, c0.x_2.d(startedComposer, viewConfiguration, setViewConfiguration, startedComposer),
               startedComposer, 2058660585, -2137368960);
         q0.b_2.a_2 columnAlignment = q0.a_2.a_3.f;
         startedComposer.e(-483455358);
         c_2$h verticalArrangement = u.c_2.a;
         j1.x_2 columnPolicy = u.k_2.a(columnAlignment, startedComposer);
         startedComposer.e(-1323940314);
         d2.b_2 columnDensity = (d2.b_2) startedComposer.l(densityLocal);
         d2.j_2 columnLayoutDirection = (d2.j_2) startedComposer.l(layoutDirectionLocal);
         o2_2 columnViewConfiguration = (o2_2) startedComposer.l(viewConfigurationLocal);
         m0.a_2 columnContent = a9.e_2.y0(modifierCompanion);
         if (!(startedComposer.a instanceof f0.d_2)) {
            a1.b_2.c0();
            throw null;
         }
         startedComposer.q();
         if (startedComposer.K) {
            startedComposer.u(nodeFactory);
         } else {
            startedComposer.z();
         }
         startedComposer.x = false;
         r.t_2.b(0, columnContent, c0.a_2.e(startedComposer, columnPolicy, setMeasurePolicy, startedComposer,
               columnDensity, setDensity, startedComposer, columnLayoutDirection, setLayoutDirection,
               startedComposer, columnViewConfiguration, setViewConfiguration, startedComposer),
               startedComposer, 2058660585, -1163856341);
         // The message comes from the resource id through a3.a_2.e0 with the current composer;
         // c2.e_2(3) is the only other non-default argument besides the mask.
         t4_2.b(a3.a_2.e0(com.valtatix.smartpinmanager.R.string.permission_message_1, startedComposer), null, 0L,
               0L, null, null, null, 0L, null, new c2.e_2(3), 0L, 0, false, 0, null, null, startedComposer, 0, 0,
               65022);
         // The element built with 16 comes after the text inside the same column.
         d.a_2.h(u.b1_2.f(modifierCompanion, 16), startedComposer, 6);
         // These closing calls and r.t_2.c follow the text and the 16 element and pair with the
         // column and box opened above; their order matches that nesting.
         startedComposer.P(false);
         startedComposer.P(false);
         startedComposer.P(true);
         startedComposer.P(false);
         startedComposer.P(false);
         r.t_2.c(startedComposer, false, false, true, false);
         startedComposer.P(false);
      }

      // S() is called on both the skip and the draw path; a null scope leaves no restart lambda.
      y1_2 scope = startedComposer.S();
      if (scope != null) {
         // Re-runs this composable when its scope is invalidated.
         final class LambdaReflection extends m7.j_2 implements Function2 {
            @Override
            public final Object invoke(Object o1, Object o2) {
               f0.g_2 restartComposer = (f0.g_2) o1;
               ((Number) o2).intValue();
               // The second argument is read and discarded. The restart reuses the captured
               // changed with its lowest bit set, so 0 becomes 1 and 4 becomes 5.
               PermissionMessageScreenKt.PermissionMessage(restartComposer, changed | 1);
               return c7.o_2.a;
            }

            public LambdaReflection() {
               super(2);
            }
         }

         // Each call stores a new lambda in scope.d, overwriting whatever the field held.
         scope.d = new LambdaReflection();
      }
   }
}
