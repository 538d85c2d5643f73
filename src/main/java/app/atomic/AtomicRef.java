package app.atomic;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicRef<T> {

    static {
        // Field a must stay a volatile reference named a, since the updater created here checks
        // that when the class loads.
        AtomicReferenceFieldUpdater.newUpdater(AtomicRef.class, Object.class, "a");
    }

    public volatile T a;

    public final Owner owner;

    /**
     * The write to a is volatile, so other threads see newValue once it is stored.
     */
    public final void set(T newValue) {
        this.a = newValue;
        Owner owner = this.owner;
        if (owner != Owner.Root.INSTANCE) {
            // trace event text for an owner other than the root
            String event = "set(" + newValue + ")";
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(a);
    }

    public AtomicRef(Object initial, Owner.Root owner) {

        this.owner = owner;

        // initial is stored as T without a runtime check; its type is only checked where a caller
        // reads it as a concrete type.
        this.a = (T) initial;
    }
}
