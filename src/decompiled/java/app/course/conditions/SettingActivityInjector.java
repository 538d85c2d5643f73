/*
 * Runs SettingActivity injection at most once per activity: base.b() is cast to
 * SettingActivity_GeneratedInjector, whose injectSettingActivity takes no arguments.
 */
package app.course.conditions;

import com.valtatix.smartpinstation.ui.SettingActivity;

public final class SettingActivityInjector implements b.b_2 {
   public final SettingActivityBase activity;

   public SettingActivityInjector(SettingActivityBase activity) {
      this.activity = activity;
   }

   // Injects the activity once, when its context first becomes available.
   @Override
   public final void a() {
      SettingActivityBase base = this.activity;
      // Setting the flag first means a later call returns at once, even after a failed injection.
      if (!base.injected) {
         base.injected = true;
         SettingActivity_GeneratedInjector injector = (SettingActivity_GeneratedInjector) base.b();
         SettingActivity settingActivity = (SettingActivity) base;
         injector.injectSettingActivity();
      }
   }
}
