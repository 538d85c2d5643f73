/*
 * Maps a view to its parent view as a one-argument function with a shared INSTANCE;
 * SavedStateOwnerKt uses it together with OwnerTagGetter.
 */
package app.savedstate;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import m7.i_2;
import m7.j_2;

public final class ParentViewGetter extends j_2 implements Function1 {
    public static final ParentViewGetter INSTANCE = new ParentViewGetter();

    public ParentViewGetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view2 = (View) obj;
        i_2.e(view2, "view");
        ViewParent parent = view2.getParent();
        View view3 = null;
        // A parent that is not a View, or no parent at all, yields null.
        if (parent instanceof View) {
            view3 = (View) parent;
        }
        return view3;
    }
}
