/*
 * A no-argument callback that stops the view model's service and then finishes the given activity.
 * It holds both objects for as long as the callback itself is kept.
 */
package app.course.conditions;

import androidx.activity.ComponentActivity;

import com.valtatix.smartpinstation.ui.MainViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LogoutAndFinishAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The stop request goes to the view model. This callback does not touch the service directly.
     */
    public final MainViewModel model;
    public final ComponentActivity activity;

    public LogoutAndFinishAction(MainViewModel model, ComponentActivity activity) {
        super(0);
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The service is stopped before finish is called, so the stop request is made while the
        // activity is still running.
        model.stopService();
        // finish ends the activity that was passed in. Nothing runs after it except returning
        // Unit.
        activity.finish();
        return Unit.INSTANCE;
    }
}
