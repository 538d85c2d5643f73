/*
 * Declares the one call LoginActivityInjector makes, passing the LoginActivity to inject.
 */
package app.course.conditions;

import com.valtatix.smartpinstation.ui.LoginActivity;

public interface LoginEntryPoint {
   void injectLoginActivity(LoginActivity loginActivity);
}
