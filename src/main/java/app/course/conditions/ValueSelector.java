package app.course.conditions;

import app.course.HoleRecord;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a HoleRecord to its address.
 */
public final class ValueSelector extends Lambda<String> implements Function1<HoleRecord, String> {
    public static final ValueSelector INSTANCE = new ValueSelector();

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(HoleRecord obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        // The stored address is returned unchanged.
        return obj.address;
    }

    public ValueSelector() {
        super(1);
    }
}
