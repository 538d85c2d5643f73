/*
 * Ties a new SavedStateRegistry to its owner's lifecycle. The constructor only creates the
 * registry. attach must be called while the owner is still INITIALIZED; it adds a Recreator and a
 * StartStopObserver to the lifecycle, then marks the registry and this object as attached.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;

import m7.i_2;

public final class SavedStateAttacher {
    public boolean attached;
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;

    public SavedStateAttacher(SavedStateRegistryOwner savedStateRegistryOwner) {
        this.owner = savedStateRegistryOwner;
        this.registry = new SavedStateRegistry();
    }

    public final void attach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        i_2.d(lifecycle, "owner.lifecycle");
        boolean z = lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED;
        // Calling attach after the owner has left INITIALIZED throws before any observer is added.
        if (!z) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.addObserver(new Recreator(this.owner));
        final SavedStateRegistry savedStateRegistry = this.registry;
        savedStateRegistry.getClass();
        // A registry can be attached once; a second attach throws here.
        if (!(!savedStateRegistry.isAttached)) {
            throw new IllegalStateException("SavedStateRegistry was already attached.".toString());
        }
        lifecycle.addObserver(new StartStopObserver(savedStateRegistry));
        // Set only after the observer is registered, so the flag and the observer go together.
        savedStateRegistry.isAttached = true;
        this.attached = true;
    }
}
