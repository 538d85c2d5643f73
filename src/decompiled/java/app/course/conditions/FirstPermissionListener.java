/*
 * Listener whose a() callback fetches an injector from activity.b() and injects the hosting
 * activity, guarded by the activity's componentCreated flag.
 */
package app.course.conditions;

import com.valtatix.smartpinstation.ui.FirstPermissionActivity;

public final class FirstPermissionListener implements b.b_2 {
    public final BaseHiltActivity activity;

    public FirstPermissionListener(BaseHiltActivity activity) {
        this.activity = activity;
    }

    // Runs the activity's injection only once.
    @Override
    public final void a() {
        if (!this.activity.componentCreated) {
            // The flag is set before inject runs, so an inject that throws is not retried on later
            // calls.
            this.activity.componentCreated = true;
            FirstPermissionListener_GeneratedInjector injector = (FirstPermissionListener_GeneratedInjector) this.activity.b();
            // This cast throws ClassCastException unless the activity is a
            // FirstPermissionActivity.
            FirstPermissionActivity firstPermissionActivity = (FirstPermissionActivity) this.activity;
            injector.inject(firstPermissionActivity);
        }
    }
}
