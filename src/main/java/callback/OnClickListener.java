/*
 * Wraps a ClickHandler and a fixed source id: every click calls _internalCallbackOnClick with that
 * id, and the clicked View itself is not passed on, so ids alone tell the views apart.
 */
package callback;

import android.view.View;

/**
 * A click listener that a binding creates for one of its views: it forwards the click to the binding with the
 * view's source id, so one ClickHandler method handles every button of the layout.
 */
public final class OnClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId);
    }

    private final ClickHandler mListener;
    /**
     * Fixed at construction; each view needs its own listener with a distinct id.
     */
    private final int mSourceId;

    public OnClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId);
    }
}
