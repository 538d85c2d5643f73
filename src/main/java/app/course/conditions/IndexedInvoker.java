/*
 * Function adapter that looks up items.get(index) and hands the element to a NullResultLambda, so
 * a valid index yields null.
 */
package app.course.conditions;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedInvoker extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Function1 mapper;
    public final List items;

    public IndexedInvoker(List items, NullResultLambda mapper) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int i = ((Number) index).intValue();
        // The lookup still runs, so index 5 on a three-element list throws
        // IndexOutOfBoundsException before the mapper is reached.
        return this.mapper.invoke(this.items.get(i));
    }
}
