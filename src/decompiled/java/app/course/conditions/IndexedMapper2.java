/*
 * Maps a list index to a label by taking the item at that index and passing it to the
 * LabelFormatter.
 */
package app.course.conditions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedMapper2 extends m7.j_2 implements Function1<Integer, Object> {
    public final Function1 mapper;
    public final List items;

    public IndexedMapper2(ArrayList arrayList, LabelFormatter labelFormatter) {
        super(1);
        this.mapper = labelFormatter;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Integer num) {
        // The list is held by reference, so the index must be valid for its size when this is
        // called; otherwise List.get throws IndexOutOfBoundsException.
        return mapper.invoke(items.get(num.intValue()));
    }
}
