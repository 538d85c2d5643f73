/*
 * Function adapter that turns an int index into the result of mapper applied to the list element
 * at that index.
 */
package app.course.conditions;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedMapper extends m7.j_2 implements Function1 {
    public final Function1 mapper;
    public final List items;

    public IndexedMapper(List items, ItemMapper mapper) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // For items [a, b] and index 1 this returns mapper(b); an index outside 0..size-1 throws
        // from List.get, and a non-Number argument throws ClassCastException.
        int i = ((Number) index).intValue();
        Function1 function1 = this.mapper;
        List list = this.items;
        return function1.invoke(list.get(i));
    }
}
