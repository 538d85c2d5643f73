package app.atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {

    static {
        // Field a must stay a volatile int named a, since the updater created here checks that
        // when the class loads.
        AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "a");
    }

    public volatile int a;

    @Override
    public final String toString() {
        // The current value of a, printed as a decimal string.
        return String.valueOf(a);
    }
}
