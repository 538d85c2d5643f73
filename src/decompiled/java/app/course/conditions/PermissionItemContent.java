/*
 * Composes one table row per index of a lazy list of pin entries. invoke looks up the PointTriple
 * at the given index and emits a horizontal row with five weighted columns. From left to right
 * these show the hole number, the formatted coordinates, the battery, the wind speed and the last
 * update time. The six float fields are set once in the constructor and are shared by every row.
 * Five of them act as column weights, and width serves as the height of every cell and text.
 */
package app.course.conditions;

import androidx.activity.result.c_2;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import app.course.HoleRecord;
import app.course.SmartPinClubInfo;

import compose.ComposeRuntime;

import foundation.LayoutHelpers;

import graphics.ColorValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jvm.LambdaBase;
import jvm.ParamChecks;

import kotlin.jvm.functions.Function4;

import lambda.ComposableLambda;

import layout.Arrangement;
import layout.ButtonScope;
import layout.ColumnKt;
import layout.IconFactory;
import layout.RowKt;

import lazy.LazyItemScope;

import ui.button.elevation.ContentColor;
import ui.button.elevation.ContentColorLocals;
import material.NodeUpdates;
import ui.button.elevation.TextComposables;

import materialize.ResultKt;

import measure.MeasurePolicy;

import node.ComposeUiNode;
import node.DensitySetter;
import node.LayoutDirectionSetter;
import node.MeasurePolicySetter;
import node.NodeConstructor;
import node.ViewConfigurationSetter;

import runtime.Applier;
import runtime.Composer;
import runtime.CompositionLocal;

import stdlib.Unit;

import ui.Alignment;
import ui.AlignmentTypes;
import ui.Modifier;

import unit.Density;
import unit.LayoutDirection;

/**
 * The lazy list calls this with its item scope, the row index, the composer and the changed flags,
 * in that order.
 */
public final class PermissionItemContent extends LambdaBase implements Function4 {
    /**
     * Indexed by the row number the lazy list passes in, so every index must fall inside this
     * list.
     */
    public final List<SmartPinClubInfo.HoleGroup.PointTriple> items;

    /**
     * These are passed on as the weights of the five columns, in this order: topPadding,
     * pinLabelPadding, dateRowPadding, labelPadding and valuePadding.
     */
    public final float topPadding;
    /**
     * Used as the height of each column cell and of the text inside it.
     */
    public final float width;
    public final float pinLabelPadding;
    public final float dateRowPadding;
    public final float labelPadding;
    public final float valuePadding;

    /**
     * The list is stored as it is given. Later changes to it show up in the rows that are composed
     * after the change.
     */
    public PermissionItemContent(ArrayList<SmartPinClubInfo.HoleGroup.PointTriple> items, float topPadding, float width, float pinLabelPadding, float dateRowPadding, float labelPadding, float valuePadding) {
        super(4);
        this.items = items;
        this.topPadding = topPadding;
        this.width = width;
        this.pinLabelPadding = pinLabelPadding;
        this.dateRowPadding = dateRowPadding;
        this.labelPadding = labelPadding;
        this.valuePadding = valuePadding;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Unboxes the index and the flags from the generic four-argument form.
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The dirty value starts from $changed. If the caller's flags do not already cover the scope,
     * composer.changed on the scope adds 4 when it changed and 2 when it did not. For the index it
     * adds 32 when changed and 16 otherwise.
     */
    public final void invoke(LazyItemScope $this$items, int index, Composer composer, int $changed) {
        ParamChecks.checkNotNullParameter($this$items, "$this$items");
        int dirty;
        if (($changed & 0xe) == 0) {
            dirty = (composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int changedFlag = 32;
        // The index flag is added only when the caller's bits under 0x70 are all zero.
        if (($changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The row is skipped only when dirty masked with 0x2db equals 146 and the composer allows
        // skipping. Otherwise the row is composed.
        if ((dirty & 0x2db) != 146 || !composer.getSkipping()) {
            // The item is fetched before any group opens. An out-of-range index throws at this
            // point, before the row has started.
            SmartPinClubInfo.HoleGroup.PointTriple item = this.items.get(index);
            int itemDirty = dirty & 0xe;
            // The item's own changed state is folded in here before the second skip decision.
            if ((((itemDirty & 0x70) == 0 ? itemDirty | (!composer.changed(item) ? 16 : changedFlag) : itemDirty) & 0x2d1) != 144 || !composer.getSkipping()) {
                Modifier.Companion modifier = Modifier.Companion.INSTANCE;
                // The row background uses the current LocalContentColor with a rectangle shape.
                Modifier rowModifier = LayoutHelpers.iconSetFor(modifier, ((ContentColor) composer.consume(ContentColorLocals.LocalContentColor)).getColor(), ColorValues.RectangleShape);
                composer.startReplaceableGroup(693286680);
                // Children are placed from the start and aligned to the top.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer);
                composer.startReplaceableGroup(-1323940314);
                // The composition-local keys are kept in variables so that each of the five
                // columns can read them again.
                CompositionLocal densityLocal = CompositionLocalsKt.LocalDensity;
                Density density = (Density) composer.consume(densityLocal);
                CompositionLocal layoutDirectionLocal = CompositionLocalsKt.LocalLayoutDirection;
                LayoutDirection layoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
                CompositionLocal viewConfigurationLocal = CompositionLocalsKt.LocalViewConfiguration;
                ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(viewConfigurationLocal);
                ComposeUiNode.Companion.getClass();
                // A single node constructor and a single set of setters serve the row and all five
                // column nodes.
                NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                ComposableLambda rowContent = ResultKt.materializerOf(rowModifier);
                // If invalidApplier returns, throw null raises a NullPointerException.
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                // The setter objects are kept in variables so that the column nodes below can
                // reuse them.
                MeasurePolicySetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                ComposeRuntime.updateNode(composer, rowMeasurePolicy, setMeasurePolicy);
                DensitySetter setDensity = ComposeUiNode.Companion.SetDensity;
                ComposeRuntime.updateNode(composer, density, setDensity);
                LayoutDirectionSetter setLayoutDirection = ComposeUiNode.Companion.SetLayoutDirection;
                ComposeRuntime.updateNode(composer, layoutDirection, setLayoutDirection);
                ViewConfigurationSetter setViewConfiguration = ComposeUiNode.Companion.SetViewConfiguration;
                c_2.i(0, rowContent, NodeUpdates.applyViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585, -678309503);
                // Each column is padded by 4 on every side before its weight and height are
                // applied.
                float cellPadding = 4;

                // Number column
                Modifier numberCellModifier = IconFactory.height(ButtonScope.weight(ComposeRuntime.padding(modifier, cellPadding), this.topPadding), this.width);
                // Each of the five columns follows the same pattern: a weighted, padded column
                // node, its locals pushed through applyLayoutUpdates, one Text, and then the
                // matching end calls.
                composer.startReplaceableGroup(-483455358);
                AlignmentTypes.Horizontal start = Alignment.Companion.Start;
                MeasurePolicy numberMeasurePolicy = ColumnKt.columnMeasurePolicy(start, composer);
                composer.startReplaceableGroup(-1323940314);
                Density numberDensity = (Density) composer.consume(densityLocal);
                LayoutDirection numberLayoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
                ViewConfiguration numberViewConfiguration = (ViewConfiguration) composer.consume(viewConfigurationLocal);
                // The column's content is materialized from its modifier, which holds the padding,
                // the weight and the height.
                ComposableLambda numberContent = ResultKt.materializerOf(numberCellModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // applyLayoutUpdates writes the measure policy, density, layout direction and view
                // configuration into the new column node.
                c_2.i(0, numberContent,
                        NodeUpdates.applyLayoutUpdates(composer, composer, numberMeasurePolicy, setMeasurePolicy, composer, numberDensity, setDensity, composer, numberLayoutDirection, setLayoutDirection, composer, numberViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                        -1163856341);
                // Shows the hole number of the item's pin as decimal text.
                TextComposables.Text(String.valueOf(item.pin.holeNumber), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                        null, composer, 0, 0, 65534);
                // Ends this column's groups and node before the next column opens. They must stay
                // in this order, or the columns would nest inside one another.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                // Coordinates column
                Modifier coordinatesCellModifier = IconFactory.height(ButtonScope.weight(ComposeRuntime.padding(modifier, cellPadding), this.pinLabelPadding), this.width);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy coordinatesMeasurePolicy = ColumnKt.columnMeasurePolicy(start, composer);
                composer.startReplaceableGroup(-1323940314);
                Density coordinatesDensity = (Density) composer.consume(densityLocal);
                LayoutDirection coordinatesLayoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
                ViewConfiguration coordinatesViewConfiguration = (ViewConfiguration) composer.consume(viewConfigurationLocal);
                ComposableLambda coordinatesContent = ResultKt.materializerOf(coordinatesCellModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                c_2.i(0, coordinatesContent,
                        NodeUpdates.applyLayoutUpdates(composer, composer, coordinatesMeasurePolicy, setMeasurePolicy, composer, coordinatesDensity, setDensity, composer, coordinatesLayoutDirection, setLayoutDirection, composer, coordinatesViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                        -1163856341);
                // Where a Text gets a height modifier, the mask 65532 is used instead of 65534.
                TextComposables.Text(item.pin.formatCoordinates(), IconFactory.height(modifier, this.width), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 0, 0, 65532);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                // Battery column
                Modifier yardageCellModifier = IconFactory.height(ButtonScope.weight(ComposeRuntime.padding(modifier, cellPadding), this.dateRowPadding), this.width);
                // Despite the yardage variable names, this column shows item.pin.formatBattery().
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy yardageMeasurePolicy = ColumnKt.columnMeasurePolicy(start, composer);
                composer.startReplaceableGroup(-1323940314);
                Density yardageDensity = (Density) composer.consume(densityLocal);
                LayoutDirection yardageLayoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
                ViewConfiguration yardageViewConfiguration = (ViewConfiguration) composer.consume(viewConfigurationLocal);
                ComposableLambda yardageContent = ResultKt.materializerOf(yardageCellModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                c_2.i(0, yardageContent,
                        NodeUpdates.applyLayoutUpdates(composer, composer, yardageMeasurePolicy, setMeasurePolicy, composer, yardageDensity, setDensity, composer, yardageLayoutDirection, setLayoutDirection, composer, yardageViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                        -1163856341);
                TextComposables.Text(item.pin.formatBattery(), IconFactory.height(modifier, this.width), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 0, 0, 65532);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                // Wind speed column
                Modifier elevationCellModifier = IconFactory.height(ButtonScope.weight(ComposeRuntime.padding(modifier, cellPadding), this.labelPadding), this.width);
                // Despite the elevation variable names, this column shows
                // item.pin.formatWindSpeed().
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy elevationMeasurePolicy = ColumnKt.columnMeasurePolicy(start, composer);
                composer.startReplaceableGroup(-1323940314);
                Density elevationDensity = (Density) composer.consume(densityLocal);
                LayoutDirection elevationLayoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
                ViewConfiguration elevationViewConfiguration = (ViewConfiguration) composer.consume(viewConfigurationLocal);
                ComposableLambda elevationContent = ResultKt.materializerOf(elevationCellModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                c_2.i(0, elevationContent,
                        NodeUpdates.applyLayoutUpdates(composer, composer, elevationMeasurePolicy, setMeasurePolicy, composer, elevationDensity, setDensity, composer, elevationLayoutDirection, setLayoutDirection, composer, elevationViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                        -1163856341);
                TextComposables.Text(item.pin.formatWindSpeed(), IconFactory.height(modifier, this.width), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        composer, 0, 0, 65532);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                // Last update column
                Modifier updateCellModifier = IconFactory.height(ButtonScope.weight(ComposeRuntime.padding(modifier, cellPadding), this.valuePadding), this.width);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy updateMeasurePolicy = ColumnKt.columnMeasurePolicy(start, composer);
                composer.startReplaceableGroup(-1323940314);
                Density updateDensity = (Density) composer.consume(densityLocal);
                LayoutDirection updateLayoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
                ViewConfiguration updateViewConfiguration = (ViewConfiguration) composer.consume(viewConfigurationLocal);
                ComposableLambda updateContent = ResultKt.materializerOf(updateCellModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                c_2.i(0, updateContent,
                        NodeUpdates.applyLayoutUpdates(composer, composer, updateMeasurePolicy, setMeasurePolicy, composer, updateDensity, setDensity, composer, updateLayoutDirection, setLayoutDirection, composer, updateViewConfiguration, setViewConfiguration, composer), composer, 2058660585,
                        -1163856341);
                // The last column prints the pin's last update time with the record's own
                // dateTimeFormat.
                HoleRecord record = item.pin;
                Date lastUpdateTime = record.lastUpdateTime;
                String lastUpdateText;
                // A null time is shown as "-", so the cell is never empty.
                if (lastUpdateTime == null) {
                    lastUpdateText = "-";
                } else {
                    lastUpdateText = record.dateTimeFormat.format(lastUpdateTime);
                    // Asserts that the formatted string is not null before it is drawn.
                    ParamChecks.checkNotNullExpressionValue(lastUpdateText, "dateTimeFormat.format(lastUpdateTime!!)");
                }
                TextComposables.Text(lastUpdateText, IconFactory.height(modifier, this.width), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0,
                        0, 65532);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                // Close the row
                composer.endReplaceableGroup();
                // These close the outer row that was opened at the start of invoke. They come only
                // after all five columns have been closed.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                // Reached when the item-level check allows skipping. The rest of this item's group
                // is not composed.
                composer.skipToGroupEnd();
            }
        } else {
            // Reached when the flags for the scope and index allow skipping, in which case the
            // item is never looked up.
            composer.skipToGroupEnd();
        }
    }
}
