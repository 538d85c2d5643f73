/*
 * Activity base whose default ViewModel factory is a new ContextViewModelFactory built from this
 * activity on each call.
 */
package app.course.conditions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class LoginActivityBase extends ComponentActivity {

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return new ContextViewModelFactory(this);
   }
}
