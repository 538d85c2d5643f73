package app.course.conditions;

import jvm.LambdaBase;

import kotlin.jvm.functions.Function0;

import stdlib.Unit;

/**
 * A shared no-op action, for callers that need a callback with no effect, such as the login
 * preview.
 */
public final class EmptyAction extends LambdaBase implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
