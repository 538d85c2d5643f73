/*
 * Stateless one-argument function that returns null for any input, including null; INSTANCE lets
 * callers share one object.
 */
package app.course.conditions;

import kotlin.jvm.functions.Function1;

public final class NullResultLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final NullResultLambda INSTANCE = new NullResultLambda();

    public NullResultLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
