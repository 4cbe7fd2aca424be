/*
 * Holds no state of its own; each call configures the given view at once. prepareRoot installs a
 * fresh LayoutTransition on the root, and prepareChild puts a child at zero alpha, possibly
 * offset, and animates it back over 250 ms. beginTransitions and animate are second names for
 * these two.
 */
package transitions;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/**
 * Transitions of the picker and list screens, started on a binding's full refresh: the root animates the
 * appearing, disappearing and resizing of its children, and a child enters with a fade that slides it in from
 * the top, from the bottom, or not at all when both are asked.
 */
public final class TransitionHelper {
    private static final long DURATION_MS = 250L;

    private TransitionHelper() {
    }

    /** Lets the root animate changes of its children's visibility and size. */
    public static void prepareRoot(ViewGroup root) {
        LayoutTransition transition = new LayoutTransition();
        // A new LayoutTransition animates children appearing and disappearing by default, but
        // CHANGING, for size changes of the container's children, is off until enabled here.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        root.setLayoutTransition(transition);
    }

    public static void beginTransitions(ViewGroup root) {
        prepareRoot(root);
    }

    /** Fades the view in; fromTop or fromBottom alone also slides it in from that edge. */
    public static void prepareChild(View view, boolean fromTop, boolean fromBottom) {
        float offset = view.getResources().getDisplayMetrics().density * 24f;
        // At density 2 the offset is 48 px: fromTop alone starts at -48, above the final place,
        // fromBottom alone at +48, and equal flags start at 0, so the view only fades.
        float start = fromTop == fromBottom ? 0f : (fromTop ? -offset : offset);
        view.setAlpha(0f);
        view.setTranslationY(start);
        view.animate().alpha(1f).translationY(0f).setDuration(DURATION_MS).start();
    }

    public static void animate(View view, boolean fromTop, boolean fromBottom) {
        prepareChild(view, fromTop, fromBottom);
    }
}
