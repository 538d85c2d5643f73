/*
 * Runs SecondPermissionActivity injection at most once per activity: base.b() is cast to
 * SecondPermissionEntryPoint, whose inject method takes no arguments.
 */
package app.course.conditions;

import com.valtatix.smartpinstation.ui.SecondPermissionActivity;

public final class SecondPermissionActivityInjector implements b.b_2 {
   public final SecondPermissionActivityBase activity;

   public SecondPermissionActivityInjector(SecondPermissionActivityBase activity) {
      this.activity = activity;
   }

   // Injects the activity once, when its context first becomes available.
   @Override
   public final void a() {
      SecondPermissionActivityBase base = this.activity;
      // The flag is set before injecting, so a later call returns at once and a throwing injection
      // is not retried.
      if (!base.injected) {
         base.injected = true;
         SecondPermissionEntryPoint entryPoint = (SecondPermissionEntryPoint) base.b();
         SecondPermissionActivity permissionActivity = (SecondPermissionActivity) base;
         entryPoint.injectSecondPermissionActivity();
      }
   }
}
