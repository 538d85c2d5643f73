/*
 * Supplies the label for a permission TextButton as a reusable composable lambda. The field wraps
 * the singleton label class under a fixed key when the class loads, and the text comes from
 * R.string.permission_button_label.
 */
package app.course.conditions;

import com.valtatix.smartpinmanager.R;

import compose.ComposeRuntime;

import jvm.LambdaBase;
import jvm.ParamChecks;

import kotlin.jvm.functions.Function3;

import lambda.ComposableLambda;

import layout.ButtonScope;

import ui.button.elevation.TextComposables;

import resources.StringResources;

import runtime.Composer;

import stdlib.Unit;

public final class PermissionContentHolder {
    /**
     * The lambda is passed as button content. Its receiver is a ButtonScope, and it also takes a
     * composer and changed flags.
     */
    public static ComposableLambda permissionButtonContent = ComposeRuntime.composableLambda(-1146484589, PermissionButtonLabel.INSTANCE, false);

    public static final class PermissionButtonLabel extends LambdaBase implements Function3 {
        public static final PermissionButtonLabel INSTANCE = new PermissionButtonLabel();

        public PermissionButtonLabel() {
            super(3);
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            // Unboxes the changed flags and always returns Unit.
            invoke((ButtonScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(ButtonScope $this$TextButton, Composer composer, int $changed) {
            // A null ButtonScope receiver fails this check before anything is composed.
            ParamChecks.checkNotNullParameter($this$TextButton, "$this$TextButton");
            // The body is skipped only when the flags masked with 0x51 equal 16 and the composer
            // is skipping.
            if (($changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The string resource is resolved through the composer, so the label follows the
                // current locale.
                TextComposables.Text(StringResources.stringResource(R.string.permission_button_label, composer), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
            }
        }
    }
}
