/*
 * Wraps a Listener and a fixed source id: every click calls the listener with that id and drops
 * the clicked View, so one listener tells buttons apart by id alone.
 */
package callback;

import android.view.View;

/**
 * A click listener that a binding creates for one of its views: it forwards the click to the binding with the
 * view's source id, so one Listener method handles every button of the layout.
 */
public final class ClickHandler implements View.OnClickListener {
    public interface Listener {
        void onClick(int sourceId);
    }

    private final Listener mListener;
    /**
     * Fixed at construction; each view needs its own handler with a distinct id.
     */
    private final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId);
    }
}
