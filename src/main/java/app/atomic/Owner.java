package app.atomic;

public class Owner {
    public static final class Root extends Owner {

        /**
         * The single shared Root; AtomicRef.set compares owners against it by identity.
         */
        public static final Root INSTANCE = new Root();

    }
}
