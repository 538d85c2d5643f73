/*
 * Runs LoginActivity injection at most once per activity: base.b() is cast to LoginEntryPoint and
 * handed the same activity, cast to LoginActivity.
 */
package app.course.conditions;

import com.valtatix.smartpinstation.ui.LoginActivity;

public final class LoginActivityInjector implements b.b_2 {
   public final LoginActivityBase activity;

   public LoginActivityInjector(LoginActivityBase activity) {
      this.activity = activity;
   }

   // Injects the activity once, when its context first becomes available.
   @Override
   public final void a() {
      LoginActivityBase base = this.activity;
      // The flag is set before injecting, so a later call does nothing even if this injection
      // throws.
      if (!base.injected) {
         base.injected = true;
         LoginEntryPoint entryPoint = (LoginEntryPoint) base.b();
         LoginActivity loginActivity = (LoginActivity) base;
         entryPoint.injectLoginActivity(loginActivity);
      }
   }
}
