/*
 * Emits one header row for a lazy list: when invoked with an item scope, a composer and an int, it
 * builds a row and places eight columns in it. The columns are labelled Name, Address, Course,
 * Hole, Location, Battery, Wind(m/s) and Updated At, in that order. Each column's modifier
 * combines the fixed 4 and 24 values with the float field for that column, and every label is
 * drawn in $textColor. The nine fields are set once in the constructor and only read afterwards.
 * The row is opened before the first column and closed after the last, so all eight column blocks
 * sit between those two points.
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
 * Holds one float per column plus a text colour. Every field is final, so a different layout needs
 * a new instance rather than a changed one.
 */
public final class InfoRowsItem extends m7.j_2 implements Function3 {
    /**
     * Per-column values, each read only once, when that column's modifier is built through
     * u.u0_2.a. $paddingName feeds the Name column, $paddingUpdatedAt the Updated At column, and
     * the rest follow in declaration order.
     */
    public final float $paddingName;
    public final float $paddingAddress;
    public final float $paddingCourse;
    public final float $paddingHole;
    public final float $paddingLocation;
    public final float $paddingBattery;
    public final float $paddingWind;
    public final float $paddingUpdatedAt;
    /**
     * Passed as the third argument of every t4_2.b label call, so all eight headers share this one
     * colour.
     */
    public final long $textColor;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.f_2 lazyItemScope = (v.f_2) obj;
        f0.g_2 composer = (f0.g_2) obj2;
        int intValue = ((Number) obj3).intValue();
        m7.i_2.e(lazyItemScope, "$this$item");
        // The body runs unless the masked flags equal 16 and composer.r() also returns true. The
        // mask 81 keeps bit values 64, 16 and 1. For example, intValue 16 gives 16 and the outcome
        // depends on r(). intValue 17 gives 17, and intValue 0 gives 0, so in both of those cases
        // the row is emitted.
        if ((intValue & 81) != 16 || !composer.r()) {
            q0.h_2.a_2 emptyModifier = q0.h_2.a_2.h;
            // The row modifier starts from emptyModifier and adds two values: the g() value of the
            // c0.r_2 read through composer.l(c0.s_2.a_5), and v0.e0_2.a. The column modifiers
            // start again from emptyModifier, not from this one.
            q0.h_2 rowModifier = d.a_2.u(emptyModifier, ((c0.r_2) composer.l(c0.s_2.a_5)).g(), v0.e0_2.a);
            q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.d;
            composer.e(693286680);
            // Built from u.c_2.a and the vertical alignment q0.a_2.a_3.d, then applied to the row
            // node below through setMeasurePolicy.
            j1.x_2 rowMeasurePolicy = u.s0_2.a(u.c_2.a, verticalAlignment, composer);
            composer.e(-1323940314);
            // The three keys are kept in locals because every column reads the same three values
            // again through composer.l before setting up its own node.
            y2_2 localDensity = androidx.compose.ui.platform.y0_2.e_4;
            d2.b_2 density = (d2.b_2) composer.l(localDensity);
            y2_2 localLayoutDirection = androidx.compose.ui.platform.y0_2.k_3;
            d2.j_2 layoutDirection = (d2.j_2) composer.l(localLayoutDirection);
            y2_2 localViewConfiguration = androidx.compose.ui.platform.y0_2.o_3;
            o2_2 viewConfiguration = (o2_2) composer.l(localViewConfiguration);
            // This one factory is used for the row node and for all eight column nodes.
            j_2$a nodeFactory = l1.a_2.a_3.b_4;
            m0.a_2 rowContent = a9.e_2.y0(rowModifier);
            // If composer.t() is not an f0.d_2, a1.b_2.c0() is called and the branch ends in throw
            // null. Nothing below runs for such a composer.
            if (!(composer.t() instanceof f0.d_2)) {
                a1.b_2.c0();
                throw null;
            }
            composer.q();
            // Exactly one of two calls is made for each node: u(nodeFactory) when composer.m() is
            // true, and z() otherwise.
            if (composer.m()) {
                composer.u(nodeFactory);
            } else {
                composer.z();
            }
            composer.s();
            a_2$a_3$c setMeasurePolicy = l1.a_2.a_3.e_4;
            // Measure policy, density and layout direction are each applied with a1.b_2.y0, paired
            // with their setter. The view configuration instead goes through c0.i0_2.b inside the
            // next call.
            a1.b_2.y0(composer, rowMeasurePolicy, setMeasurePolicy);
            a_2$a_3$a setDensity = l1.a_2.a_3.d_4;
            a1.b_2.y0(composer, density, setDensity);
            a_2$a_3$b setLayoutDirection = l1.a_2.a_3.f;
            a1.b_2.y0(composer, layoutDirection, setLayoutDirection);
            a_2$a_3$e setViewConfiguration = l1.a_2.a_3.g;
            // Runs rowContent with the composer, using two fixed int keys. The column blocks below
            // must come after this call and before the row's closing sequence.
            androidx.activity.result.c_2.i(0, rowContent, c0.i0_2.b(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585, -678309503);
            // These two values are shared by all eight columns. For the Name column with
            // $paddingName = 120, the chain is a1.b_2.o0(emptyModifier, 4), then u.u0_2.a(that,
            // 120), then u.b1_2.f(that, 24).
            float cellPadding = 4;
            float cellSize = 24;

            // "Name" column
            q0.h_2 nameModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), this.$paddingName), cellSize);
            // Each column opens the same way: a fixed key, a column measure policy built from the
            // shared horizontal alignment, a second fixed key, and fresh reads of density, layout
            // direction and view configuration.
            composer.e(-483455358);
            q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.e;
            j1.x_2 columnMeasurePolicy = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density2 = (d2.b_2) composer.l(localDensity);
            d2.j_2 layoutDirection2 = (d2.j_2) composer.l(localLayoutDirection);
            o2_2 viewConfiguration2 = (o2_2) composer.l(localViewConfiguration);
            m0.a_2 columnContent = a9.e_2.y0(nameModifier);
            // This is the same guard used for the row, so a column node is set up only when
            // composer.t() is an f0.d_2.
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
            // Unlike the row, the column applies all four values in a single c0.i0_2.c call, each
            // value followed by its setter. The keys 2058660585 and -1163856341 are the same for
            // every column.
            androidx.activity.result.c_2.i(0, columnContent,
                    c0.i0_2.c(composer, composer, columnMeasurePolicy, setMeasurePolicy, composer, density2, setDensity, composer, layoutDirection2, setLayoutDirection, composer, viewConfiguration2, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            // Draws the literal label. The last int, 65530, leaves bit values 1 and 4 clear, here
            // with the label and $textColor both passed. RestartButtonContent passes 0L in place
            // of a colour and uses 65534, which leaves only bit value 1 clear.
            t4_2.b("Name", null, this.$textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
            // Five calls, D, D, E, D, D, close each column, and the same sequence follows every
            // label. To add or remove a column, copy or delete the whole block, from the modifier
            // line through this sequence.
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();

            // "Address" column
            q0.h_2 addressModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), this.$paddingAddress), cellSize);
            // The Address column matches the Name column apart from $paddingAddress and its label.
            // The same holds for the six columns that follow.
            composer.e(-483455358);
            j1.x_2 columnMeasurePolicy2 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density3 = (d2.b_2) composer.l(localDensity);
            d2.j_2 layoutDirection3 = (d2.j_2) composer.l(localLayoutDirection);
            o2_2 viewConfiguration3 = (o2_2) composer.l(localViewConfiguration);
            m0.a_2 columnContent2 = a9.e_2.y0(addressModifier);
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
            androidx.activity.result.c_2.i(0, columnContent2,
                    c0.i0_2.c(composer, composer, columnMeasurePolicy2, setMeasurePolicy, composer, density3, setDensity, composer, layoutDirection3, setLayoutDirection, composer, viewConfiguration3, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b("Address", null, this.$textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();

            // "Course" column
            q0.h_2 courseModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), this.$paddingCourse), cellSize);
            composer.e(-483455358);
            j1.x_2 columnMeasurePolicy3 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density4 = (d2.b_2) composer.l(localDensity);
            d2.j_2 layoutDirection4 = (d2.j_2) composer.l(localLayoutDirection);
            o2_2 viewConfiguration4 = (o2_2) composer.l(localViewConfiguration);
            m0.a_2 columnContent3 = a9.e_2.y0(courseModifier);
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
            androidx.activity.result.c_2.i(0, columnContent3,
                    c0.i0_2.c(composer, composer, columnMeasurePolicy3, setMeasurePolicy, composer, density4, setDensity, composer, layoutDirection4, setLayoutDirection, composer, viewConfiguration4, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b("Course", null, this.$textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();

            // "Hole" column
            q0.h_2 holeModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), this.$paddingHole), cellSize);
            composer.e(-483455358);
            j1.x_2 columnMeasurePolicy4 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density5 = (d2.b_2) composer.l(localDensity);
            d2.j_2 layoutDirection5 = (d2.j_2) composer.l(localLayoutDirection);
            o2_2 viewConfiguration5 = (o2_2) composer.l(localViewConfiguration);
            m0.a_2 columnContent4 = a9.e_2.y0(holeModifier);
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
            androidx.activity.result.c_2.i(0, columnContent4,
                    c0.i0_2.c(composer, composer, columnMeasurePolicy4, setMeasurePolicy, composer, density5, setDensity, composer, layoutDirection5, setLayoutDirection, composer, viewConfiguration5, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b("Hole", null, this.$textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();

            // "Location" column
            q0.h_2 locationModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), this.$paddingLocation), cellSize);
            composer.e(-483455358);
            j1.x_2 columnMeasurePolicy5 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density6 = (d2.b_2) composer.l(localDensity);
            d2.j_2 layoutDirection6 = (d2.j_2) composer.l(localLayoutDirection);
            o2_2 viewConfiguration6 = (o2_2) composer.l(localViewConfiguration);
            m0.a_2 columnContent5 = a9.e_2.y0(locationModifier);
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
            androidx.activity.result.c_2.i(0, columnContent5,
                    c0.i0_2.c(composer, composer, columnMeasurePolicy5, setMeasurePolicy, composer, density6, setDensity, composer, layoutDirection6, setLayoutDirection, composer, viewConfiguration6, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b("Location", null, this.$textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();

            // "Battery" column
            q0.h_2 batteryModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), this.$paddingBattery), cellSize);
            composer.e(-483455358);
            j1.x_2 columnMeasurePolicy6 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density7 = (d2.b_2) composer.l(localDensity);
            d2.j_2 layoutDirection7 = (d2.j_2) composer.l(localLayoutDirection);
            o2_2 viewConfiguration7 = (o2_2) composer.l(localViewConfiguration);
            m0.a_2 columnContent6 = a9.e_2.y0(batteryModifier);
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
            androidx.activity.result.c_2.i(0, columnContent6,
                    c0.i0_2.c(composer, composer, columnMeasurePolicy6, setMeasurePolicy, composer, density7, setDensity, composer, layoutDirection7, setLayoutDirection, composer, viewConfiguration7, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b("Battery", null, this.$textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();

            // "Wind(m/s)" column
            q0.h_2 windModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), this.$paddingWind), cellSize);
            composer.e(-483455358);
            j1.x_2 columnMeasurePolicy7 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density8 = (d2.b_2) composer.l(localDensity);
            d2.j_2 layoutDirection8 = (d2.j_2) composer.l(localLayoutDirection);
            o2_2 viewConfiguration8 = (o2_2) composer.l(localViewConfiguration);
            m0.a_2 columnContent7 = a9.e_2.y0(windModifier);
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
            androidx.activity.result.c_2.i(0, columnContent7,
                    c0.i0_2.c(composer, composer, columnMeasurePolicy7, setMeasurePolicy, composer, density8, setDensity, composer, layoutDirection8, setLayoutDirection, composer, viewConfiguration8, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            t4_2.b("Wind(m/s)", null, this.$textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();

            // "Updated At" column
            q0.h_2 updatedAtModifier = u.b1_2.f(u.u0_2.a(a1.b_2.o0(emptyModifier, cellPadding), this.$paddingUpdatedAt), cellSize);
            composer.e(-483455358);
            j1.x_2 columnMeasurePolicy8 = u.k_2.a(horizontalAlignment, composer);
            composer.e(-1323940314);
            d2.b_2 density9 = (d2.b_2) composer.l(localDensity);
            d2.j_2 layoutDirection9 = (d2.j_2) composer.l(localLayoutDirection);
            o2_2 viewConfiguration9 = (o2_2) composer.l(localViewConfiguration);
            m0.a_2 columnContent8 = a9.e_2.y0(updatedAtModifier);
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
            androidx.activity.result.c_2.i(0, columnContent8,
                    c0.i0_2.c(composer, composer, columnMeasurePolicy8, setMeasurePolicy, composer, density9, setDensity, composer, layoutDirection9, setLayoutDirection, composer, viewConfiguration9, setViewConfiguration, composer), composer, 2058660585,
                    -1163856341);
            // This is the last column. Any new column belongs before the row's closing sequence
            // below, and that sequence must stay after every column block.
            t4_2.b("Updated At", null, this.$textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65530);
            composer.D();
            composer.D();
            composer.E();
            composer.D();
            composer.D();

            // closes the surrounding row
            composer.D();
            // Together with the call just above, this is the row's own five-call closing sequence,
            // the same D, D, E, D, D used for each column. It has to follow the last column.
            composer.D();
            composer.E();
            composer.D();
            composer.D();
        } else {
            // This is the skip path: when the flags masked with 81 equal 16 and composer.r() is
            // true, only x() is called, and no row or labels are emitted.
            composer.x();
        }
        // Both branches return the same c7.o_2.a value.
        return c7.o_2.a;
    }

    /**
     * Stores the eight floats in column order, Name first and Updated At last, followed by the
     * colour. None of the arguments is checked.
     */
    public InfoRowsItem(float paddingName, float paddingAddress, float paddingCourse, float paddingHole, float paddingLocation, float paddingBattery, float paddingWind, float paddingUpdatedAt, long textColor) {
        // Passes 3 to m7.j_2, matching the three arguments that invoke takes.
        super(3);
        this.$paddingName = paddingName;
        this.$paddingAddress = paddingAddress;
        this.$paddingCourse = paddingCourse;
        this.$paddingHole = paddingHole;
        this.$paddingLocation = paddingLocation;
        this.$paddingBattery = paddingBattery;
        this.$paddingWind = paddingWind;
        this.$paddingUpdatedAt = paddingUpdatedAt;
        this.$textColor = textColor;
    }
}
