/*
 * A shared no-op callback. It is used where a function of no arguments is required but nothing
 * should happen, such as the onLogin argument in the login preview.
 */
package app.course.conditions;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * One shared instance; the class holds no state.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        // Does nothing beyond returning Unit.
        return Unit.INSTANCE;
    }
}
