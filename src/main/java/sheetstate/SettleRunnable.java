/*
 * Deferred step that calls behavior.v with targetState on the view held in behavior.q, fetching it
 * only when run and skipping the call if that reference no longer yields a view.
 */
package sheetstate;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior behavior;
    public final int targetState;

    public SettleRunnable(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.targetState = i;
    }

    @Override
    public final void run() {
        View view = (View) this.behavior.q.get();
        if (view != null) {
            this.behavior.v(view, this.targetState, false);
        }
    }
}
