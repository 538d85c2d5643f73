package app.course.conditions;

import kotlin.jvm.functions.Function1;

public final class NullResultLambda extends m7.j_2 implements Function1 {
    public static final NullResultLambda INSTANCE = new NullResultLambda();

    public NullResultLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // Ignores its argument and always returns null, for any item.
        return null;
    }
}
