/*
 * Declares the one call MainActivityInjector makes, passing the MainActivity to inject.
 */
package app.course.conditions;

import com.valtatix.smartpinstation.ui.MainActivity;

public interface MainEntryPoint {
   void injectMainActivity(MainActivity mainActivity);
}
