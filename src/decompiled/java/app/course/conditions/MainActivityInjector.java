/*
 * Runs MainActivity injection at most once per activity: base.b() is cast to MainEntryPoint and
 * handed the same activity, cast to MainActivity.
 */
package app.course.conditions;

import com.valtatix.smartpinstation.ui.MainActivity;

public final class MainActivityInjector implements b.b_2 {
   public final MainActivityBase activity;

   public MainActivityInjector(MainActivityBase activity) {
      this.activity = activity;
   }

   // Injects the activity once, when its context first becomes available.
   @Override
   public final void a() {
      MainActivityBase base = this.activity;
      // The flag is set before injecting, so a later call does nothing even if this injection
      // throws.
      if (!base.injected) {
         base.injected = true;
         MainEntryPoint entryPoint = (MainEntryPoint) base.b();
         MainActivity mainActivity = (MainActivity) base;
         entryPoint.injectMainActivity(mainActivity);
      }
   }
}
