/*
 * Builds one list item for a hole group's conditions table: a row with the formatted course name,
 * then a header row of five labelled cells (Hole, Location, Battery, Wind(m/s), Updated At). The
 * constructor stores the hole group, a Context for the string lookup, five spacing floats and a
 * label color, and invoke reads them on every call. Each row and cell is emitted through the same
 * fixed sequence of composer calls: two composer.e calls before its content and a D, D, E, D, D
 * run after it. That order and count must stay matched when cells are added or removed.
 */
package app.course.conditions;

import android.content.Context;

import androidx.compose.ui.platform.o2_2;

import app.course.CourseInfo;

import ui.button.elevation.t4_2;

import f0.y2_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function3;

import l1.a_2$a_3$a;
import l1.a_2$a_3$b;
import l1.a_2$a_3$c;
import l1.a_2$a_3$e;
import l1.j_2$a;

/**
 * Implements Function3 so it can be called with the item scope, the composer and the changed
 * Integer. c7.o_2.a is returned on both exit paths.
 */
public final class ConditionsItem extends m7.j_2 implements Function3<v.f_2, f0.g_2, Integer, c7.o_2> {
    /**
     * Only courseName is read from it, for the title row.
     */
    public final CourseInfo.HoleGroup hole;
    public final Context context;
    /**
     * The five spacing values each go to u.u0_2.a for one header cell, shifted by one:
     * courseSpacing feeds Hole, holeSpacing feeds Location, locationSpacing feeds Battery,
     * batterySpacing feeds Wind(m/s) and windSpacing feeds Updated At.
     */
    public final float courseSpacing;
    public final float holeSpacing;
    public final float locationSpacing;
    public final float batterySpacing;
    public final float windSpacing;
    /**
     * Used for all five header labels; the course name takes its color from the value read for
     * colorsLocal instead.
     */
    public final long textColor;

    public ConditionsItem(CourseInfo.HoleGroup holeGroup, Context context, float courseSpacing, float holeSpacing, float locationSpacing, float batterySpacing, float windSpacing, long textColor) {
        // 3 matches the three parameters of invoke.
        super(3);
        this.hole = holeGroup;
        this.context = context;
        this.courseSpacing = courseSpacing;
        this.holeSpacing = holeSpacing;
        this.locationSpacing = locationSpacing;
        this.batterySpacing = batterySpacing;
        this.windSpacing = windSpacing;
        this.textColor = textColor;
    }

    @Override
    public final c7.o_2 invoke(v.f_2 itemScope, f0.g_2 composer, Integer changed) {
        int intValue = changed.intValue();
        m7.i_2.e(itemScope, "$this$item");
        // Mask 81 keeps bits 0, 4 and 6, so the result equals 16 only when bit 4 is set and bits 0
        // and 6 are clear. For example, changed = 18 gives 18 & 81 = 16, while 17 gives 17. Only
        // then, and only if composer.r() is true, does the method skip all drawing and return.
        if ((intValue & 81) == 16 && composer.r()) {
            composer.x();
            return c7.o_2.a;
        }
        // Every modifier in both rows is built from this same base.
        q0.h_2.a_2 emptyModifier = q0.h_2.a_2.h;
        y2_2 colorsLocal = c0.s_2.a_5;
        // The title row's background color comes from i() on the colors value; the header row
        // later uses g() on the same value.
        long backgroundColor = ((c0.r_2) composer.l(colorsLocal)).i();
        v0.j0_2 backgroundShape = v0.e0_2.a;
        q0.h_2 titleRowModifier = u.b1_2.e(d.a_2.u(emptyModifier, backgroundColor, backgroundShape));
        CourseInfo.HoleGroup holeGroup = this.hole;
        Context context = this.context;
        // Starts the title row block; its matching D, D, E, D, D run follows the course-name text.
        composer.e(693286680);
        j1.x_2 titleRowPolicy = u.s0_2.a(u.c_2.e, q0.a_2.a_3.c, composer);
        composer.e(-1323940314);
        // These three locals are read here and read again for each later row and cell, so each
        // block receives the values current at its own position.
        y2_2 densityLocal = androidx.compose.ui.platform.y0_2.e_4;
        d2.b_2 density = (d2.b_2) composer.l(densityLocal);
        y2_2 layoutDirectionLocal = androidx.compose.ui.platform.y0_2.k_3;
        d2.j_2 layoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
        y2_2 viewConfigurationLocal = androidx.compose.ui.platform.y0_2.o_3;
        o2_2 viewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
        l1.a_2.e_4.getClass();
        // The same nodeFactory is used by every row and cell block.
        j_2$a nodeFactory = l1.a_2.a_3.b_4;
        m0.a_2 titleRowContent = a9.e_2.y0(titleRowModifier);
        // If a1.b_2.c0 returns normally, throw null raises a NullPointerException, so nothing
        // after this check runs unless composer.t() is an f0.d_2.
        if (!(composer.t() instanceof f0.d_2)) {
            a1.b_2.c0();
            throw null;
        }
        composer.q();
        // nodeFactory is passed only when composer.m() is true; otherwise z is called and no
        // factory is used.
        if (composer.m()) {
            composer.u(nodeFactory);
        } else {
            composer.z();
        }
        composer.s();
        // These four setter objects are created once and reused by every later block.
        a_2$a_3$c setMeasurePolicy = l1.a_2.a_3.e_4;
        a1.b_2.y0(composer, titleRowPolicy, setMeasurePolicy);
        a_2$a_3$a setDensity = l1.a_2.a_3.d_4;
        a1.b_2.y0(composer, density, setDensity);
        a_2$a_3$b setLayoutDirection = l1.a_2.a_3.f;
        a1.b_2.y0(composer, layoutDirection, setLayoutDirection);
        a_2$a_3$e setViewConfiguration = l1.a_2.a_3.g;
        androidx.activity.result.c_2.i(0, titleRowContent, c0.i0_2.b(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585, -678309503);
        // getClass on a null hole group throws NullPointerException here, before any text is
        // built.
        holeGroup.getClass();
        m7.i_2.e(context, "context");
        String string = context.getString(com.valtatix.smartpinmanager.R.string.ccinfo_course_name_label);
        m7.i_2.d(string, "context.getString(R.stri…ccinfo_course_name_label)");
        // Arrays.copyOf yields a one-element array holding the course name. With a pattern such as
        // "Course: %s" and the name "Pine Hills", the result is "Course: Pine Hills". If the
        // pattern has no placeholder, String.format ignores the extra argument and the name is
        // dropped.
        String format = String.format(string, Arrays.copyOf(new Object[]{holeGroup.courseName}, 1));
        m7.i_2.d(format, "format(format, *args)");
        // The title text color comes from c() on the colors value, not from textColor.
        t4_2.b(format, null, ((c0.r_2) composer.l(colorsLocal)).c(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
        // This run ends the title row, and it must come before the header row starts.
        composer.D();
        composer.D();
        composer.E();
        composer.D();
        composer.D();
        // The header row reuses the title row's shape but uses a different color from the same
        // colors value.
        q0.h_2 headerRowModifier = d.a_2.u(emptyModifier, ((c0.r_2) composer.l(colorsLocal)).g(), backgroundShape);
        q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.d;
        float courseSpacing = this.courseSpacing;
        float holeSpacing = this.holeSpacing;
        float locationSpacing = this.locationSpacing;
        float batterySpacing = this.batterySpacing;
        float windSpacing = this.windSpacing;
        long textColor = this.textColor;
        composer.e(693286680);
        // The header row passes u.c_2.a and a vertical alignment, where the title row passed
        // u.c_2.e and q0.a_2.a_3.c.
        j1.x_2 headerRowPolicy = u.s0_2.a(u.c_2.a, verticalAlignment, composer);
        composer.e(-1323940314);
        d2.b_2 headerDensity = (d2.b_2) composer.l(densityLocal);
        d2.j_2 headerLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
        o2_2 headerViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
        m0.a_2 headerRowContent = a9.e_2.y0(headerRowModifier);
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
        androidx.activity.result.c_2.i(0, headerRowContent,
                c0.i0_2.c(composer, composer, headerRowPolicy, setMeasurePolicy, composer, headerDensity, setDensity, composer, headerLayoutDirection, setLayoutDirection, composer, headerViewConfiguration, setViewConfiguration, composer), composer, 2058660585, -678309503);
        // The same 4 and 24 go into every one of the five cells.
        float cellPadding = 4;
        // The Hole cell uses courseSpacing.
        q0.h_2 holeCellBase = u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), courseSpacing);
        float cellHeight = 24;
        q0.h_2 holeCellModifier = u.b1_2.f(holeCellBase, cellHeight);
        // Each cell block starts with -483455358 and builds its policy with u.k_2.a and
        // horizontalAlignment, unlike the rows, which use u.s0_2.a.
        composer.e(-483455358);
        q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.e;
        j1.x_2 holeCellPolicy = u.k_2.a(horizontalAlignment, composer);
        composer.e(-1323940314);
        d2.b_2 holeDensity = (d2.b_2) composer.l(densityLocal);
        d2.j_2 holeLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
        o2_2 holeViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
        m0.a_2 holeCellContent = a9.e_2.y0(holeCellModifier);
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
        androidx.activity.result.c_2.i(0, holeCellContent,
                c0.i0_2.c(composer, composer, holeCellPolicy, setMeasurePolicy, composer, holeDensity, setDensity, composer, holeLayoutDirection, setLayoutDirection, composer, holeViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                -1163856341);
        // The header labels are string literals, so unlike the course name they are not looked up
        // through the Context.
        t4_2.b("Hole", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
        composer.D();
        composer.D();
        composer.E();
        composer.D();
        composer.D();
        // The Location cell uses holeSpacing.
        q0.h_2 locationCellModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), holeSpacing), cellHeight);
        composer.e(-483455358);
        j1.x_2 locationCellPolicy = u.k_2.a(horizontalAlignment, composer);
        composer.e(-1323940314);
        d2.b_2 locationDensity = (d2.b_2) composer.l(densityLocal);
        d2.j_2 locationLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
        o2_2 locationViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
        m0.a_2 locationCellContent = a9.e_2.y0(locationCellModifier);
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
        androidx.activity.result.c_2.i(0, locationCellContent,
                c0.i0_2.c(composer, composer, locationCellPolicy, setMeasurePolicy, composer, locationDensity, setDensity, composer, locationLayoutDirection, setLayoutDirection, composer, locationViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                -1163856341);
        t4_2.b("Location", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
        composer.D();
        composer.D();
        composer.E();
        composer.D();
        composer.D();
        // The Battery cell uses locationSpacing.
        q0.h_2 batteryCellModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), locationSpacing), cellHeight);
        composer.e(-483455358);
        j1.x_2 batteryCellPolicy = u.k_2.a(horizontalAlignment, composer);
        composer.e(-1323940314);
        d2.b_2 batteryDensity = (d2.b_2) composer.l(densityLocal);
        d2.j_2 batteryLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
        o2_2 batteryViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
        m0.a_2 batteryCellContent = a9.e_2.y0(batteryCellModifier);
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
        androidx.activity.result.c_2.i(0, batteryCellContent,
                c0.i0_2.c(composer, composer, batteryCellPolicy, setMeasurePolicy, composer, batteryDensity, setDensity, composer, batteryLayoutDirection, setLayoutDirection, composer, batteryViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                -1163856341);
        t4_2.b("Battery", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
        composer.D();
        composer.D();
        composer.E();
        composer.D();
        composer.D();
        // The Wind(m/s) cell uses batterySpacing.
        q0.h_2 windCellModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), batterySpacing), cellHeight);
        composer.e(-483455358);
        j1.x_2 windCellPolicy = u.k_2.a(horizontalAlignment, composer);
        composer.e(-1323940314);
        d2.b_2 windDensity = (d2.b_2) composer.l(densityLocal);
        d2.j_2 windLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
        o2_2 windViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
        m0.a_2 windCellContent = a9.e_2.y0(windCellModifier);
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
        androidx.activity.result.c_2.i(0, windCellContent,
                c0.i0_2.c(composer, composer, windCellPolicy, setMeasurePolicy, composer, windDensity, setDensity, composer, windLayoutDirection, setLayoutDirection, composer, windViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                -1163856341);
        t4_2.b("Wind(m/s)", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
        composer.D();
        composer.D();
        composer.E();
        composer.D();
        composer.D();
        // The Updated At cell uses windSpacing, the last spacing field.
        q0.h_2 updatedCellModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), windSpacing), cellHeight);
        composer.e(-483455358);
        j1.x_2 updatedCellPolicy = u.k_2.a(horizontalAlignment, composer);
        composer.e(-1323940314);
        d2.b_2 updatedDensity = (d2.b_2) composer.l(densityLocal);
        d2.j_2 updatedLayoutDirection = (d2.j_2) composer.l(layoutDirectionLocal);
        o2_2 updatedViewConfiguration = (o2_2) composer.l(viewConfigurationLocal);
        m0.a_2 updatedCellContent = a9.e_2.y0(updatedCellModifier);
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
        androidx.activity.result.c_2.i(0, updatedCellContent,
                c0.i0_2.c(composer, composer, updatedCellPolicy, setMeasurePolicy, composer, updatedDensity, setDensity, composer, updatedLayoutDirection, setLayoutDirection, composer, updatedViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                -1163856341);
        t4_2.b("Updated At", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
        composer.D();
        composer.D();
        composer.E();
        composer.D();
        composer.D();
        // This second run matches the header row's opening, after the first run ends the Updated
        // At cell.
        composer.D();
        composer.D();
        composer.E();
        composer.D();
        composer.D();
        return c7.o_2.a;
    }
}
