/*
 * Holds the fixed composable content that the login screen and its preview reuse. The content is a
 * processing row, a white rounded card that wraps that row, the "ID" and "Password" labels, and
 * the text for the login button. Each public static field wraps a singleton content class in a
 * ComposableLambda under its own key when the class loads. LoadingIndicatorContent reads the
 * processingText field, so that field has to be assigned before the card is first composed. The
 * static block builds one more lambda, which shows LoginScreen with a callback that does nothing.
 */
package app.course.conditions;

import androidx.activity.result.c_2;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import com.valtatix.smartpinmanager.R;

import compose.ComposeRuntime;

import foundation.LayoutHelpers;

import graphics.ColorPalette;

import jvm.LambdaBase;
import jvm.ParamChecks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambda.ComposableLambda;

import layout.Arrangement;
import layout.ButtonScope;
import layout.IconFactory;
import layout.RowKt;

import material.IndicatorBox;
import material.NodeUpdates;
import material.Surfaces;
import ui.button.elevation.TextComposables;

import materialize.ResultKt;

import measure.MeasurePolicy;

import node.ComposeUiNode;
import node.NodeConstructor;

import resources.StringResources;

import runtime.Applier;
import runtime.Composer;

import shape.ShapeFactory;

import stdlib.Unit;

import text.TextStyles;

import ui.Alignment;
import ui.AlignmentTypes;
import ui.Modifier;

import unit.Density;
import unit.LayoutDirection;

public final class LoginScreenContent {
    /**
     * A row with a spinner and a localized processing message. LoadingIndicatorContent passes it
     * on as the body of its card.
     */
    public static ComposableLambda processingText = ComposeRuntime.composableLambda(-998001899, ProcessingContent.INSTANCE, false);

    /**
     * The rounded white card that holds processingText.
     */
    public static ComposableLambda loadingIndicator = ComposeRuntime.composableLambda(527961041, LoadingIndicatorContent.INSTANCE, false);

    public static ComposableLambda idLabel = ComposeRuntime.composableLambda(-1478279440, IdLabelContent.INSTANCE, false);

    public static ComposableLambda passwordLabel = ComposeRuntime.composableLambda(-1043469913, PasswordLabelContent.INSTANCE, false);

    /**
     * Content for a TextButton slot. It takes a ButtonScope receiver, so its lambda has three
     * arguments and not two.
     */
    public static ComposableLambda loginButtonText = ComposeRuntime.composableLambda(1777270291, LoginButtonContent.INSTANCE, false);

    static {
        // The lambda is built at class load but is not kept in a field.
        ComposeRuntime.composableLambda(-473828032, LoginScreenPreview.INSTANCE, false);
    }

    /**
     * Lays out one full-width row. It holds a 32-unit progress indicator, a 16-unit spacer and the
     * string from R.string.login_message_processing, all centred on the vertical axis.
     */
    public static final class ProcessingContent extends LambdaBase implements Function2 {
        public static final ProcessingContent INSTANCE = new ProcessingContent();

        public ProcessingContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // The Object bridge unboxes the changed flags from a Number and always returns Unit.
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            // The body is skipped only when the masked flags equal 2 and the composer allows
            // skipping. For example, i = 2 gives 2 & 0xb = 2, so the body can be skipped, while i
            // = 0 always composes.
            if ((i & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                Modifier.Companion modifier = Modifier.Companion.INSTANCE;
                Modifier fillModifier = IconFactory.fillMaxWidth(modifier);
                // The same 32 is used for the row padding and for the indicator size.
                float outerSize = 32;
                Modifier rowModifier = ComposeRuntime.padding(fillModifier, outerSize);
                AlignmentTypes.Vertical centerVertically = Alignment.Companion.CenterVertically;
                composer.startReplaceableGroup(693286680);
                // The policy places children from the start and centres them vertically. It has to
                // be built inside the group that opens just above it.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer);
                composer.startReplaceableGroup(-1323940314);
                // Density, layout direction and view configuration are read from composition
                // locals. They are pushed into the row node below.
                Density density = (Density) composer.consume(CompositionLocalsKt.LocalDensity);
                LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.LocalLayoutDirection);
                ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.LocalViewConfiguration);
                ComposeUiNode.Companion.getClass();
                NodeConstructor constructor = ComposeUiNode.Companion.Constructor;
                ComposableLambda rowContent = ResultKt.materializerOf(rowModifier);
                // The row node can only be emitted through an Applier. If invalidApplier returns,
                // throw null raises a NullPointerException.
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // A node is created on the first composition; on later passes the existing node is
                // reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                // The measure policy, density and layout direction are written to the node in this
                // order, followed by the view configuration.
                ComposeRuntime.updateNode(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
                ComposeRuntime.updateNode(composer, density, ComposeUiNode.Companion.SetDensity);
                ComposeRuntime.updateNode(composer, layoutDirection, ComposeUiNode.Companion.SetLayoutDirection);
                c_2.i(0, rowContent, NodeUpdates.applyViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.SetViewConfiguration, composer), composer, 2058660585, -678309503);
                // The two trailing 6s are flag arguments passed on to the indicator. Colour 0L and
                // stroke 0.0F are passed as well.
                IndicatorBox.ProgressIndicator(IconFactory.size(modifier, outerSize), 0L, 0.0F, composer, 6, 6);
                LayoutHelpers.spacer(IconFactory.size(modifier, 16), composer, 6);
                // The last argument, 65534, leaves every optional text parameter except the string
                // at its default value.
                TextComposables.Text(StringResources.stringResource(R.string.login_message_processing, composer), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
                // Ends the row's groups and node in the reverse order of opening them. Leaving out
                // or reordering any of these calls throws the composer's group nesting out of
                // balance.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            }
        }
    }

    public static final class LoadingIndicatorContent extends LambdaBase implements Function2 {
        public static final LoadingIndicatorContent INSTANCE = new LoadingIndicatorContent();

        public LoadingIndicatorContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The Modifier is clipped to a rounded shape of 16 and White is passed as the
                // colour. The card's body is processingText.
                Surfaces.Surface(ComposeRuntime.clip(Modifier.Companion.INSTANCE, ShapeFactory.roundedCornerShape(16)), null, ColorPalette.White, 0L, null, 0.0F, LoginScreenContent.processingText, composer, 1573248, 58);
            }
        }
    }

    /**
     * A plain "ID" label that takes no parameters and uses the default text style.
     */
    public static final class IdLabelContent extends LambdaBase implements Function2 {
        public static final IdLabelContent INSTANCE = new IdLabelContent();

        public IdLabelContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The literal is passed with a changed flag of 6, where the localized texts in
                // this package pass 0.
                TextComposables.Text("ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
            }
        }
    }

    /**
     * A plain "Password" label that works in the same way as IdLabelContent.
     */
    public static final class PasswordLabelContent extends LambdaBase implements Function2 {
        public static final PasswordLabelContent INSTANCE = new PasswordLabelContent();

        public PasswordLabelContent() {
            super(2);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                TextComposables.Text("Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0,
                        65534);
            }
        }
    }

    public static final class LoginButtonContent extends LambdaBase implements Function3 {
        public static final LoginButtonContent INSTANCE = new LoginButtonContent();

        public LoginButtonContent() {
            super(3);
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            invoke((ButtonScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(ButtonScope $this$TextButton, Composer composer, int $changed) {
            ParamChecks.checkNotNullParameter($this$TextButton, "$this$TextButton");
            // In this three-argument form, the changed flags are masked with 0x51 and the result
            // is compared with 16.
            if (($changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                TextStyles bold = TextStyles.Bold;
                long white = ColorPalette.White;
                // A letter spacing of sp(0) is passed explicitly, together with a size of sp(14),
                // so the mask 65362 marks these fields as supplied.
                long letterSpacing = StringResources.sp(0);
                // Draws white, bold, 14sp "Login" text inside the button.
                TextComposables.Text("Login", null, white, StringResources.sp(14), null, bold, null, letterSpacing, null, null, 0L, 0, false, 0, null, null, composer,
                        12782982, 0, 65362);
            }
        }
    }

    /**
     * Shows LoginScreen with EmptyAction, so nothing is run when the screen fires that callback.
     */
    public static final class LoginScreenPreview extends LambdaBase implements Function2 {
        public static final LoginScreenPreview INSTANCE = new LoginScreenPreview();

        public LoginScreenPreview() {
            super(2);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                LoginScreenKt.LoginScreen(EmptyAction.INSTANCE, composer, 6);
            }
        }
    }
}
