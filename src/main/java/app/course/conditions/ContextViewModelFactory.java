/*
 * Creates view models by reflection, passing each one the application Context through a
 * constructor that takes a single Context.
 */
package app.course.conditions;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The activities' view-model factory: the app's view models take the application Context.
 */
public final class ContextViewModelFactory implements ViewModelProvider.Factory {
   public final Context context;

   public ContextViewModelFactory(Context context) {
      // Keeping the application Context means view models, which outlive activities, never hold an
      // activity.
      this.context = context.getApplicationContext();
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
         // getConstructor finds only public constructors that take exactly one Context. Any other
         // shape becomes an IllegalArgumentException.
         return modelClass.getConstructor(Context.class).newInstance(context);
      } catch (ReflectiveOperationException e) {
         throw new IllegalArgumentException("Cannot create " + modelClass, e);
      }
   }
}
