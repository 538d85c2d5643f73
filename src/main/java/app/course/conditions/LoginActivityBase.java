package app.course.conditions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class LoginActivityBase extends ComponentActivity implements g6.b_2 {
   /**
    * volatile makes a thread that reads a non-null manager outside the lock also see it fully
    * constructed.
    */
   public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
   public final Object componentLock = new Object();
   /**
    * LoginActivityInjector sets this to true before injecting, so injection runs at most once per
    * instance.
    */
   public boolean injected = false;

   public LoginActivityBase() {
      this.e(new LoginActivityInjector(this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return d6.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object b() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
            }
         }
      }
      return this.componentManager.b();
   }
}
