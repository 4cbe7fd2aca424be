/*
 * Forwards each call unchanged to transitions.TransitionHelper, so both names share one behaviour:
 * applyDefault prepares a root and apply animates a child's entry.
 */
package transition;

import android.view.View;
import android.view.ViewGroup;

/**
 * The screens' transitions under the name these bindings use; the work is done by transitions.TransitionHelper.
 */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static void applyDefault(ViewGroup root) {
        transitions.TransitionHelper.prepareRoot(root);
    }

    public static void apply(View view, boolean fromTop, boolean fromBottom) {
        transitions.TransitionHelper.prepareChild(view, fromTop, fromBottom);
    }
}
