/*
 * Builds one log row for the entry at a given index. invoke casts its four Object arguments to a
 * scope, an index, a composer and a changed mask, derives a dirty mask, and then either calls
 * composer.x() or builds the row. To build the row it reads the entry once and picks one text
 * color from the entry's update time and coordinates. It sets up the row, then repeats one block
 * per cell: a modifier from the shared padding and two offsets, a column setup, one text call and
 * a fixed five-call ending.
 */
package app.course.conditions;

import androidx.compose.ui.platform.o2_2;

import app.course.HoleRecord;

import ui.button.elevation.t4_2;

import f0.y2_2;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function4;

import l1.a_2$a_3$a;
import l1.a_2$a_3$b;
import l1.a_2$a_3$c;
import l1.a_2$a_3$e;
import l1.j_2$a;

/**
 * Draws one log row for the entry at the given index as eight padded cells: device name, address,
 * course name, hole number, battery, coordinates, wind speed and update time. All eight texts share
 * one color.
 */
public final class LogEntryItem extends m7.j_2 implements Function4 {
    /**
     * The list is stored as passed, not copied, so changes its owner makes to it are seen the next
     * time a row is built.
     */
    public final List<HoleRecord> $entries;
    /**
     * Used only by the first cell, as the offset given to u.u0_2.a on the padded modifier.
     */
    public final float $col1Offset;
    /**
     * Not tied to one column: all eight cells pass it as the second argument of u.b1_2.f, the same
     * slot where LogHeaderItem passes its fixed cellHeight of 24.
     */
    public final float $col2Offset;
    /**
     * $col3Offset through $col9Offset go to u.u0_2.a for cells two to eight, in order from address
     * to update time. All nine are plain floats, so swapping two fields or two cell blocks
     * compiles and runs but moves the offsets to the wrong columns.
     */
    public final float $col3Offset;
    public final float $col4Offset;
    public final float $col5Offset;
    public final float $col6Offset;
    public final float $col7Offset;
    public final float $col8Offset;
    public final float $col9Offset;

    /**
     * The nine floats are matched by position only, so passing them in another order raises no
     * error.
     */
    public LogEntryItem(List<HoleRecord> list,
                 float col1Offset, float col2Offset, float col3Offset, float col4Offset,
                 float col5Offset, float col6Offset, float col7Offset, float col8Offset,
                 float col9Offset) {
        // The 4 equals the number of parameters invoke takes.
        super(4);
        this.$entries = list;
        this.$col1Offset = col1Offset;
        this.$col2Offset = col2Offset;
        this.$col3Offset = col3Offset;
        this.$col4Offset = col4Offset;
        this.$col5Offset = col5Offset;
        this.$col6Offset = col6Offset;
        this.$col7Offset = col7Offset;
        this.$col8Offset = col8Offset;
        this.$col9Offset = col9Offset;
    }

    /**
     * The casts below throw ClassCastException if the scope is not a v.f_2, the composer is not an
     * f0.g_2, or the index or mask is not a Number.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composerObj, Object changedObj) {
        int dirty;
        v.f_2 items = (v.f_2) scope;
        int index1 = ((Number) index).intValue();
        f0.g_2 composer = (f0.g_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        m7.i_2.e(items, "$this$items");
        // dirty starts as changed, and bits are only added to it by OR, never cleared. 2 or 4 is
        // added only when changed has none of 2, 4 and 8 (mask 14), and 16 or 32 only when it has
        // none of 16, 32 and 64 (mask 112).
        if ((changed & 14) == 0) {
            dirty = (composer.F(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.i(index1) ? 32 : 16;
        }
        // 731 keeps the bits 1, 2, 8, 16, 64, 128 and 512, and the test wants exactly 2, 16 and
        // 128 among them. The lines above add only 2, 4, 16 or 32, so 128 must come from changed.
        // With changed = 0 and both calls false, dirty is 18 and the row is built; with changed =
        // 128 dirty becomes 146, and composer.r() alone picks the path.
        if ((dirty & 731) == 146 && composer.r()) {
            composer.x();
        } else {
            // An index outside 0 to size - 1 of $entries makes List.get throw
            // IndexOutOfBoundsException here, before anything is built.
            HoleRecord entry = this.$entries.get(index1);
            Date lastUpdateTime = entry.lastUpdateTime;
            // Entries updated within the last three seconds use a different text color; one with no
            // update time yet is not recent.
            boolean isRecent = lastUpdateTime != null && lastUpdateTime.after(new Date(new Date().getTime() - 3000));
            // unchanged only ever holds 1, so each test below reduces to latitude != longitude.
            // Equal coordinates, for example both 0, give the fixed color v0.t_2.f whether or not
            // the entry is recent.
            int unchanged = 1;
            long textColor;
            // Recent entries take g() and older ones c() from composer.l(c0.s_2.a_5), the same
            // value the row later takes a() from. Each branch first passes its own number to
            // composer.e, and the single composer.D() after the if/else runs on both paths.
            if (isRecent) {
                composer.e(1863840872);
                if ((entry.latitude != entry.longitude ? 0 : unchanged) == 0) {
                    textColor = ((c0.r_2) composer.l(c0.s_2.a_5)).g();
                } else {
                    textColor = v0.t_2.f;
                }
            } else {
                composer.e(1863841045);
                if ((entry.latitude != entry.longitude ? 0 : unchanged) == 0) {
                    textColor = ((c0.r_2) composer.l(c0.s_2.a_5)).c();
                } else {
                    textColor = v0.t_2.f;
                }
            }
            composer.D();
            q0.h_2.a_2 modifierCompanion = q0.h_2.a_2.h;
            // The row takes a() from the same composer.l(c0.s_2.a_5) value that gave the text
            // color; LogHeaderItem takes i() from it instead.
            q0.h_2 rowModifier = d.a_2.u(modifierCompanion, ((c0.r_2) composer.l(c0.s_2.a_5)).a(), v0.e0_2.a);
            q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.d;
            composer.e(693286680);
            // verticalAlignment here is q0.a_2.a_3.d, while the header row uses q0.a_2.a_3.c.
            j1.x_2 rowPolicy = u.s0_2.a(u.c_2.a, verticalAlignment, composer);
            composer.e(-1323940314);
            // The three keys fetched here are kept in locals and reused by every cell below, and
            // each cell reads the three values again through composer.l rather than reusing the
            // row's.
            y2_2 densityLocal = androidx.compose.ui.platform.y0_2.e_4;
            d2.b_2 density = (d2.b_2) composer.l(densityLocal);
            y2_2 layoutDirectionLocal = androidx.compose.ui.platform.y0_2.k_3;
            d2.j_2 layoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
            y2_2 viewConfigurationLocal = androidx.compose.ui.platform.y0_2.o_3;
            o2_2 viewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
            l1.a_2.e_4.getClass();
            j_2$a nodeFactory = l1.a_2.a_3.b_4;
            m0.a_2 rowContent = a9.e_2.y0(rowModifier);
            // If a1.b_2.c0() returns, throw null raises NullPointerException, so nothing after
            // this check runs when composer.t() is not an f0.d_2. Each cell repeats the same
            // check.
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            // nodeFactory reaches composer.u only when composer.m() is true, and composer.z() runs
            // otherwise; the same branch appears again before each cell.
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            // The row passes its policy and the three values, each with its setter constant,
            // through three a1.b_2.y0 calls and c0.i0_2.b. Each cell passes the same four pairs,
            // in the same order, to a single c0.i0_2.c call.
            composer.s();
            a_2$a_3$c setMeasurePolicy = l1.a_2.a_3.e_4;
            a1.b_2.y0(composer, rowPolicy, setMeasurePolicy);
            a_2$a_3$a setDensity = l1.a_2.a_3.d_4;
            a1.b_2.y0(composer, density, setDensity);
            a_2$a_3$b setLayoutDirection = l1.a_2.a_3.f;
            a1.b_2.y0(composer, layoutDirection, setLayoutDirection);
            a_2$a_3$e setViewConfiguration = l1.a_2.a_3.g;
            androidx.activity.result.c_2.i(0, rowContent, c0.i0_2.b(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585, -678309503);
            // padding is the float 4 given to a1.b_2.o0 in every cell, so changing it changes all
            // eight cells alike.
            float padding = 4;
            // First cell: $col1Offset goes to u.u0_2.a and $col2Offset to u.b1_2.f. Each later
            // cell keeps $col2Offset in that second slot and changes only the first offset.
            q0.h_2 cellModifier1 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.$col1Offset), this.$col2Offset);
            composer.e(-483455358);
            q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.e;
            j1.x_2 columnPolicy1 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density1 = (d2.b_2) composer.l(densityLocal);
            d2.j_2 layoutDirection1 = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 viewConfiguration1 = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 cellContent1 = a9.e_2.y0(cellModifier1);
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            // Every cell passes the same trailing numbers, 2058660585 and -1163856341; the row's
            // call above ends with -678309503 instead.
            androidx.activity.result.c_2.i(0, cellContent1,
                    c0.i0_2.c(composer, composer, columnPolicy1, setMeasurePolicy, composer, density1, setDensity, composer, layoutDirection1, setLayoutDirection, composer, viewConfiguration1, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            // Entry texts end with 65530 and header labels with 65534, two values that differ only
            // in the bit worth 4. Here the third argument is textColor, where the header passes
            // 0L.
            t4_2.b(entry.deviceName, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
            // These five calls, D, D, E, D, D, end every cell in the same order. A cell is
            // therefore added or removed as one block, from its modifier line through this ending.
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // Cell two shows the address, with $col3Offset.
            q0.h_2 cellModifier2 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.$col3Offset), this.$col2Offset);
            composer.e(-483455358);
            j1.x_2 columnPolicy2 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density2 = (d2.b_2) composer.l(densityLocal);
            d2.j_2 layoutDirection2 = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 viewConfiguration2 = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 cellContent2 = a9.e_2.y0(cellModifier2);
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            androidx.activity.result.c_2.i(0, cellContent2,
                    c0.i0_2.c(composer, composer, columnPolicy2, setMeasurePolicy, composer, density2, setDensity, composer, layoutDirection2, setLayoutDirection, composer, viewConfiguration2, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b(entry.address, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // Cell three shows the course name, with $col4Offset.
            q0.h_2 cellModifier3 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.$col4Offset), this.$col2Offset);
            composer.e(-483455358);
            j1.x_2 columnPolicy3 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density3 = (d2.b_2) composer.l(densityLocal);
            d2.j_2 layoutDirection3 = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 viewConfiguration3 = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 cellContent3 = a9.e_2.y0(cellModifier3);
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            androidx.activity.result.c_2.i(0, cellContent3,
                    c0.i0_2.c(composer, composer, columnPolicy3, setMeasurePolicy, composer, density3, setDensity, composer, layoutDirection3, setLayoutDirection, composer, viewConfiguration3, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b(entry.courseName, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // Cell four shows the hole number, with $col5Offset.
            q0.h_2 cellModifier4 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.$col5Offset), this.$col2Offset);
            composer.e(-483455358);
            j1.x_2 columnPolicy4 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density4 = (d2.b_2) composer.l(densityLocal);
            d2.j_2 layoutDirection4 = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 viewConfiguration4 = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 cellContent4 = a9.e_2.y0(cellModifier4);
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            androidx.activity.result.c_2.i(0, cellContent4,
                    c0.i0_2.c(composer, composer, columnPolicy4, setMeasurePolicy, composer, density4, setDensity, composer, layoutDirection4, setLayoutDirection, composer, viewConfiguration4, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            // The ternary below yields an Object, either the String "-" or a boxed Integer.
            // String.valueOf turns either one into text, with no locale or number format involved.
            int holeNumber = entry.holeNumber;
            // A holeNumber of -1 shows "-", any other value its digits, for example 17 shows "17".
            t4_2.b(String.valueOf(holeNumber == -1 ? "-" : (Object) Integer.valueOf(holeNumber)), null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // Cell five shows entry.formatBattery(), with $col6Offset.
            q0.h_2 cellModifier5 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.$col6Offset), this.$col2Offset);
            composer.e(-483455358);
            j1.x_2 columnPolicy5 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density5 = (d2.b_2) composer.l(densityLocal);
            d2.j_2 layoutDirection5 = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 viewConfiguration5 = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 cellContent5 = a9.e_2.y0(cellModifier5);
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            androidx.activity.result.c_2.i(0, cellContent5,
                    c0.i0_2.c(composer, composer, columnPolicy5, setMeasurePolicy, composer, density5, setDensity, composer, layoutDirection5, setLayoutDirection, composer, viewConfiguration5, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            // formatBattery, formatCoordinates and formatWindSpeed are called on every build, and
            // their results go to the text call unchanged.
            t4_2.b(entry.formatBattery(), null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // Cell six shows entry.formatCoordinates(), with $col7Offset.
            q0.h_2 cellModifier6 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.$col7Offset), this.$col2Offset);
            composer.e(-483455358);
            j1.x_2 columnPolicy6 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density6 = (d2.b_2) composer.l(densityLocal);
            d2.j_2 layoutDirection6 = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 viewConfiguration6 = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 cellContent6 = a9.e_2.y0(cellModifier6);
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            androidx.activity.result.c_2.i(0, cellContent6,
                    c0.i0_2.c(composer, composer, columnPolicy6, setMeasurePolicy, composer, density6, setDensity, composer, layoutDirection6, setLayoutDirection, composer, viewConfiguration6, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b(entry.formatCoordinates(), null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // Cell seven shows entry.formatWindSpeed(), with $col8Offset.
            q0.h_2 cellModifier7 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.$col8Offset), this.$col2Offset);
            composer.e(-483455358);
            j1.x_2 columnPolicy7 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density7 = (d2.b_2) composer.l(densityLocal);
            d2.j_2 layoutDirection7 = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 viewConfiguration7 = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 cellContent7 = a9.e_2.y0(cellModifier7);
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            androidx.activity.result.c_2.i(0, cellContent7,
                    c0.i0_2.c(composer, composer, columnPolicy7, setMeasurePolicy, composer, density7, setDensity, composer, layoutDirection7, setLayoutDirection, composer, viewConfiguration7, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b(entry.formatWindSpeed(), null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // Cell eight shows the update time, with $col9Offset.
            q0.h_2 cellModifier8 = u.b1_2.f(u.u0_2.a(a1.b_2.o0(modifierCompanion, padding), this.$col9Offset), this.$col2Offset);
            composer.e(-483455358);
            j1.x_2 columnPolicy8 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density8 = (d2.b_2) composer.l(densityLocal);
            d2.j_2 layoutDirection8 = (d2.j_2) composer.l(layoutDirectionLocal);
            o2_2 viewConfiguration8 = (o2_2) composer.l(viewConfigurationLocal);
            m0.a_2 cellContent8 = a9.e_2.y0(cellModifier8);
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            androidx.activity.result.c_2.i(0, cellContent8,
                    c0.i0_2.c(composer, composer, columnPolicy8, setMeasurePolicy, composer, density8, setDensity, composer, layoutDirection8, setLayoutDirection, composer, viewConfiguration8, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            // The field is read again here instead of reusing lastUpdateTime from the color check.
            // A null time shows "-"; any other time is formatted by entry.dateTimeFormat, whether
            // or not the entry counted as recent.
            Date updateTime = entry.lastUpdateTime;
            String updateText;
            if (updateTime == null) {
                updateText = "-";
            } else {
                updateText = entry.dateTimeFormat.format(updateTime);
                m7.i_2.d(updateText, "dateTimeFormat.format(lastUpdateTime!!)");
            }
            t4_2.b(updateText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
            // After the eighth cell, a second D, D, E, D, D run ends the row itself, so it stays
            // after the last cell block.
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();
        }
        // The skipped path and the built path both reach this return.
        return c7.o_2.a;
    }
}
