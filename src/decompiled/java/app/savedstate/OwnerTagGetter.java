/*
 * Reads a SavedStateRegistryOwner from a view's tag stored under
 * view_tree_saved_state_registry_owner, as a one-argument function with a single shared INSTANCE.
 */
package app.savedstate;

import android.view.View;

import com.valtatix.smartpinmanager.R;

import kotlin.jvm.functions.Function1;

import m7.i_2;
import m7.j_2;

public final class OwnerTagGetter extends j_2 implements Function1 {
    public static final OwnerTagGetter INSTANCE = new OwnerTagGetter();

    public OwnerTagGetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view2 = (View) obj;
        i_2.e(view2, "view");
        Object tag = view2.getTag(R.id.view_tree_saved_state_registry_owner);
        // A tag of any other type, or no tag at all, gives null instead of a cast failure.
        if (tag instanceof SavedStateRegistryOwner) {
            return (SavedStateRegistryOwner) tag;
        }
        return null;
    }
}
