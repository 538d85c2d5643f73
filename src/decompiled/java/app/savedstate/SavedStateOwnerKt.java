/*
 * Stores and looks up a SavedStateRegistryOwner in a view's tag slot
 * view_tree_saved_state_registry_owner.
 */
package app.savedstate;

import aa.o_2;
import aa.t_2;

import android.view.View;

import com.valtatix.smartpinmanager.R;

import m7.i_2;

public final class SavedStateOwnerKt {
    public static final SavedStateRegistryOwner getSavedStateRegistryOwner(View view) {
        i_2.e(view, "<this>");
        // Passes the view and ParentViewGetter to one helper, passes that result with
        // OwnerTagGetter to another, and casts the final value to the owner type.
        return (SavedStateRegistryOwner) t_2.v1(t_2.y1(o_2.r1(view, ParentViewGetter.INSTANCE), OwnerTagGetter.INSTANCE));
    }

    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner savedStateRegistryOwner) {
        i_2.e(view, "<this>");
        // Writes the same tag id that OwnerTagGetter reads.
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }
}
