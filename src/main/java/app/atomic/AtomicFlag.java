package app.atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFlag {

    static {
        // Field a must stay a volatile int with this exact name, since the updater created here
        // checks that when the class loads.
        AtomicIntegerFieldUpdater.newUpdater(AtomicFlag.class, "a");
    }

    public volatile int a;

    public final Owner owner;

    @Override
    public final String toString() {
        // A new flag prints "true", because the constructor sets a to 1; any nonzero value also
        // prints "true".
        return String.valueOf(a != 0);
    }

    public AtomicFlag(Owner.Root owner) {
        this.owner = owner;

        this.a = 1;
    }
}
