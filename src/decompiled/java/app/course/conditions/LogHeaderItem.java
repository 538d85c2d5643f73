/*
 * Builds a fixed label row with four cells: Index, Latitude, Longitude and Battery. Each cell gets
 * its own offset from a constructor field and the fixed size 24. invoke first tests the changed
 * mask. When the row is built, it sets up the row once, then repeats one setup, one text call and
 * one fixed ending per cell, and closes the row with the same ending. Labels pass 0L as the color
 * argument, and no text depends on any entry.
 */
package app.course.conditions;

import androidx.compose.ui.platform.o2_2;

import ui.button.elevation.t4_2;

import f0.y2_2;

import kotlin.jvm.functions.Function3;

import l1.a_2$a_3$a;
import l1.a_2$a_3$b;
import l1.a_2$a_3$c;
import l1.a_2$a_3$e;
import l1.j_2$a;

/**
 * Holds only the four offsets its cells need and no list, since every text it draws is a constant.
 */
public final class LogHeaderItem extends m7.j_2 implements Function3 {
    /**
     * $indexOffset, $latitudeOffset, $longitudeOffset and $batteryOffset go to u.u0_2.a for the
     * first to fourth cell, in that order. All four are final, so new values need a new object.
     */
    public final float $indexOffset;
    public final float $latitudeOffset;
    public final float $longitudeOffset;
    public final float $batteryOffset;

    /**
     * The four floats are matched by position only, so swapping two at a call site moves offsets
     * between labels without any error.
     */
    public LogHeaderItem(float indexOffset, float latitudeOffset, float longitudeOffset, float batteryOffset) {
        // The 3 equals the number of parameters invoke takes.
        super(3);
        this.$indexOffset = indexOffset;
        this.$latitudeOffset = latitudeOffset;
        this.$longitudeOffset = longitudeOffset;
        this.$batteryOffset = batteryOffset;
    }

    /**
     * Casts composer to f0.g_2 and changed to Number, and other types fail with
     * ClassCastException. The scope is cast to v.f_2 only to pass it to m7.i_2.e and plays no
     * further part.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        f0.g_2 composer1 = (f0.g_2) composer;
        int changed1 = ((Number) changed).intValue();
        m7.i_2.e((v.f_2) scope, "$this$item");
        // 81 keeps the bits 1, 16 and 64, and the row is skipped only when 16 alone is set among
        // them and composer1.r() returns true. For example, changed1 = 16 gives 16 and defers to
        // r(). The values 0, 17 and 80 give 0, 17 and 80, so the row is built without r() being
        // called at all.
        if ((changed1 & 81) != 16 || !composer1.r()) {
            q0.h_2.a_2 modifierCompanion = q0.h_2.a_2.h;
            // The header row takes i() from composer1.l(c0.s_2.a_5), where entry rows take a()
            // from the same value.
            q0.h_2 headerModifier = d.a_2.u(modifierCompanion, ((c0.r_2) composer1.l(c0.s_2.a_5)).i(), v0.e0_2.a);
            // The offsets are copied to locals once, and each one is used by exactly one cell
            // below.
            float indexOffset = this.$indexOffset;
            float latitudeOffset = this.$latitudeOffset;
            float longitudeOffset = this.$longitudeOffset;
            float batteryOffset = this.$batteryOffset;
            composer1.e(693286680);
            // Vertical alignment here is q0.a_2.a_3.c, where entry rows use q0.a_2.a_3.d.
            j1.x_2 rowPolicy = u.s0_2.a(u.c_2.a, q0.a_2.a_3.c, composer1);
            composer1.e(-1323940314);
            y2_2 densityLocal = androidx.compose.ui.platform.y0_2.e_4;
            d2.b_2 density = (d2.b_2) composer1.l(densityLocal);
            y2_2 layoutDirectionLocal = androidx.compose.ui.platform.y0_2.k_3;
            d2.j_2 layoutDirection = (d2.j_2) composer1.l(layoutDirectionLocal);
            y2_2 viewConfigurationLocal = androidx.compose.ui.platform.y0_2.o_3;
            o2_2 viewConfiguration = (o2_2) composer1.l(viewConfigurationLocal);
            l1.a_2.e_4.getClass();
            j_2$a nodeFactory = l1.a_2.a_3.b_4;
            m0.a_2 rowContent = a9.e_2.y0(headerModifier);
            // If a1.b_2.c0() returns, throw null raises NullPointerException, so no cell is built
            // when composer1.t() is not an f0.d_2. Each cell repeats this check.
            if (!(composer1.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer1.q();
            if (composer1.m()) {
                composer1.u(nodeFactory);
            } else {
                composer1.z();
            }
            composer1.s();
            a_2$a_3$c setMeasurePolicy = l1.a_2.a_3.e_4;
            a1.b_2.y0(composer1, rowPolicy, setMeasurePolicy);
            a_2$a_3$a setDensity = l1.a_2.a_3.d_4;
            a1.b_2.y0(composer1, density, setDensity);
            a_2$a_3$b setLayoutDirection = l1.a_2.a_3.f;
            a1.b_2.y0(composer1, layoutDirection, setLayoutDirection);
            a_2$a_3$e setViewConfiguration = l1.a_2.a_3.g;
            androidx.activity.result.c_2.i(0, rowContent, c0.i0_2.b(composer1, viewConfiguration, setViewConfiguration, composer1), composer1, 2058660585, -678309503);
            float padding = 4;
            q0.h_2 indexCell = u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), indexOffset);
            // cellHeight (24) is the second argument of u.b1_2.f in all four header cells, the
            // slot LogEntryItem fills with its $col2Offset.
            float cellHeight = 24;
            q0.h_2 cellModifier1 = u.b1_2.f(indexCell, cellHeight);
            composer1.e(-483455358);
            q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.e;
            j1.x_2 columnPolicy1 = u.k_2.a(horizontalAlignment, composer1);
            composer1.e(-1323940314);
            d2.b_2 density1 = (d2.b_2) composer1.l(densityLocal);
            d2.j_2 layoutDirection1 = (d2.j_2) composer1.l(layoutDirectionLocal);
            o2_2 viewConfiguration1 = (o2_2) composer1.l(viewConfigurationLocal);
            m0.a_2 cellContent1 = a9.e_2.y0(cellModifier1);
            if (!(composer1.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer1.q();
            if (composer1.m()) {
                composer1.u(nodeFactory);
            } else {
                composer1.z();
            }
            androidx.activity.result.c_2.i(0, cellContent1,
                    c0.i0_2.c(composer1, composer1, columnPolicy1, setMeasurePolicy, composer1, density1, setDensity, composer1, layoutDirection1, setLayoutDirection, composer1, viewConfiguration1, setViewConfiguration, composer1), composer1, 2058660585,
                    -1163856341);
            // Label calls end with 6, 0, 65534, where entry texts end with 0, 0, 65530. The color
            // argument here is 0L rather than a computed color.
            t4_2.b("Index", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer1, 6, 0, 65534);
            // Each cell ends with the same D, D, E, D, D run in the same order, so a label cell is
            // added or removed as a whole block.
            composer1.D();
            composer1.D();
            composer1.E();
            composer1.D();
            composer1.D();
            // Cell two, Latitude, with latitudeOffset.
            q0.h_2 cellModifier2 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), latitudeOffset), cellHeight);
            composer1.e(-483455358);
            j1.x_2 columnPolicy2 = u.k_2.a(horizontalAlignment, composer1);
            composer1.e(-1323940314);
            d2.b_2 density2 = (d2.b_2) composer1.l(densityLocal);
            d2.j_2 layoutDirection2 = (d2.j_2) composer1.l(layoutDirectionLocal);
            o2_2 viewConfiguration2 = (o2_2) composer1.l(viewConfigurationLocal);
            m0.a_2 cellContent2 = a9.e_2.y0(cellModifier2);
            if (!(composer1.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer1.q();
            if (composer1.m()) {
                composer1.u(nodeFactory);
            } else {
                composer1.z();
            }
            androidx.activity.result.c_2.i(0, cellContent2,
                    c0.i0_2.c(composer1, composer1, columnPolicy2, setMeasurePolicy, composer1, density2, setDensity, composer1, layoutDirection2, setLayoutDirection, composer1, viewConfiguration2, setViewConfiguration, composer1), composer1, 2058660585,
                    -1163856341);
            t4_2.b("Latitude", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer1, 6, 0, 65534);
            composer1.D();
            composer1.D();
            composer1.E();
            composer1.D();
            composer1.D();
            // Cell three, Longitude, with longitudeOffset.
            q0.h_2 cellModifier3 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), longitudeOffset), cellHeight);
            composer1.e(-483455358);
            j1.x_2 columnPolicy3 = u.k_2.a(horizontalAlignment, composer1);
            composer1.e(-1323940314);
            d2.b_2 density3 = (d2.b_2) composer1.l(densityLocal);
            d2.j_2 layoutDirection3 = (d2.j_2) composer1.l(layoutDirectionLocal);
            o2_2 viewConfiguration3 = (o2_2) composer1.l(viewConfigurationLocal);
            m0.a_2 cellContent3 = a9.e_2.y0(cellModifier3);
            if (!(composer1.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer1.q();
            if (composer1.m()) {
                composer1.u(nodeFactory);
            } else {
                composer1.z();
            }
            androidx.activity.result.c_2.i(0, cellContent3,
                    c0.i0_2.c(composer1, composer1, columnPolicy3, setMeasurePolicy, composer1, density3, setDensity, composer1, layoutDirection3, setLayoutDirection, composer1, viewConfiguration3, setViewConfiguration, composer1), composer1, 2058660585,
                    -1163856341);
            t4_2.b("Longitude", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer1, 6, 0, 65534);
            composer1.D();
            composer1.D();
            composer1.E();
            composer1.D();
            composer1.D();
            // Cell four, Battery, with batteryOffset.
            q0.h_2 cellModifier4 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), batteryOffset), cellHeight);
            composer1.e(-483455358);
            j1.x_2 columnPolicy4 = u.k_2.a(horizontalAlignment, composer1);
            composer1.e(-1323940314);
            d2.b_2 density4 = (d2.b_2) composer1.l(densityLocal);
            d2.j_2 layoutDirection4 = (d2.j_2) composer1.l(layoutDirectionLocal);
            o2_2 viewConfiguration4 = (o2_2) composer1.l(viewConfigurationLocal);
            m0.a_2 cellContent4 = a9.e_2.y0(cellModifier4);
            if (!(composer1.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer1.q();
            if (composer1.m()) {
                composer1.u(nodeFactory);
            } else {
                composer1.z();
            }
            androidx.activity.result.c_2.i(0, cellContent4,
                    c0.i0_2.c(composer1, composer1, columnPolicy4, setMeasurePolicy, composer1, density4, setDensity, composer1, layoutDirection4, setLayoutDirection, composer1, viewConfiguration4, setViewConfiguration, composer1), composer1, 2058660585,
                    -1163856341);
            t4_2.b("Battery", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer1, 6, 0, 65534);
            composer1.D();
            composer1.D();
            composer1.E();
            composer1.D();
            composer1.D();
            // This second D, D, E, D, D run ends the row itself and stays after the last cell
            // block.
            composer1.D();
            composer1.D();
            composer1.E();
            composer1.D();
            composer1.D();
        } else {
            // Reached only when the mask test found 16 alone among 1, 16 and 64, and composer1.r()
            // returned true.
            composer1.x();
        }
        // The skipped path and the built path both return this same value.
        return c7.o_2.a;
    }
}
