package app.course.conditions;

import app.course.HoleRecord;

import kotlin.jvm.functions.Function1;

import m7.i_2;
import m7.j_2;

/**
 * Maps a HoleRecord to its lastKey. Any other argument type throws ClassCastException.
 */
public final class ValueSelector extends j_2 implements Function1 {
    public static final ValueSelector INSTANCE = new ValueSelector();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        i_2.e((HoleRecord) obj, "it");
        // The stored lastKey is returned unchanged.
        return ((HoleRecord) obj).lastKey;
    }

    public ValueSelector() {
        super(1);
    }
}
