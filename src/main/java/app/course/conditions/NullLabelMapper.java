/*
 * A one-argument function that ignores its input and returns null for any value.
 */
package app.course.conditions;

import kotlin.jvm.functions.Function1;

public final class NullLabelMapper extends kotlin.jvm.internal.Lambda<String> implements Function1<Object, String> {

    /**
     * A shared instance for callers that need no labels.
     */
    public static final NullLabelMapper instance = new NullLabelMapper();

    public NullLabelMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object item) {
        return null;
    }
}
