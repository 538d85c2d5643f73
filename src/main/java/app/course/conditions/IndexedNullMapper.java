/*
 * Maps a list index to the result of NullLabelMapper for the item there, which is null for any
 * valid index.
 */
package app.course.conditions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedNullMapper extends kotlin.jvm.internal.Lambda<Object> implements Function1<Integer, Object> {
    public final Function1 mapper;
    public final List items;

    public IndexedNullMapper(ArrayList arrayList, NullLabelMapper nullLabelMapper) {
        super(1);
        this.mapper = nullLabelMapper;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Integer num) {
        // An index outside the list's size makes List.get throw before the mapper is reached.
        return mapper.invoke(items.get(num.intValue()));
    }
}
