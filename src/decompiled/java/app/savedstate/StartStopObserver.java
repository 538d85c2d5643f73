/*
 * Keeps a SavedStateRegistry's started flag in step with a lifecycle: it is set on ON_START and
 * cleared on ON_STOP.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import m7.i_2;

public final class StartStopObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public StartStopObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean z;
        i_2.e(this.registry, "this$0");
        i_2.e(lifecycleOwner, "<anonymous parameter 0>");
        i_2.e(event, "event");
        if (event == Lifecycle.Event.ON_START) {
            z = true;
        } else if (event != Lifecycle.Event.ON_STOP) {
            return;
        } else {
            z = false;
        }
        this.registry.started = z;
    }
}
