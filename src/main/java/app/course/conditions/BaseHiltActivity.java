package app.course.conditions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Holds one component manager per activity, created on first call to b().
 */
public abstract class BaseHiltActivity extends ComponentActivity implements g6.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean componentCreated = false;

    @Override
    public final Object b() {
        // Lazily create the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.b();
    }

    public BaseHiltActivity() {
        e(new ActivityInitListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d6.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
