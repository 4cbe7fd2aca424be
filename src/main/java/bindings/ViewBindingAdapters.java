/*
 * Static helpers that set a view's visibility from a boolean: GONE frees the view's space in the
 * layout, INVISIBLE keeps it.
 */
package bindings;

import android.view.View;

/**
 * Binding adapters of the vibration editor: a control that is shown or gone, and one that is revealed or only
 * hidden (it keeps its place, so the row does not shift).
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void setRevealed(View view, boolean revealed) {
        view.setVisibility(revealed ? View.VISIBLE : View.INVISIBLE);
    }
}
