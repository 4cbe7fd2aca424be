/*
 * Command that moves a side sheet to a requested state, using the sheet's own view from behavior.q
 * rather than the view passed to perform. States 1 and 2 are rejected with
 * IllegalArgumentException. With a live sheet view, the change goes through a SettleRunnable,
 * which is posted while a layout is pending and otherwise runs at once. Without a view, the state
 * is handed to behavior.t.
 */
package sheetstate;

import android.view.View;
import android.view.ViewParent;

import accessibility.ViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import text.BuilderUtils;

import views.ViewCompat;
import views.ViewPropertyHolder;

public final class SideSheetStateSetter implements ViewCommand {
    public final int state;
    public final SideSheetBehavior behavior;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.state = i;
    }

    @Override
    public final boolean perform(View view) {
        int i = this.state;
        // The error message names the state: 1 is DRAGGING and 2 is SETTLING.
        if (i == 1 || i == 2) {
            throw new IllegalArgumentException(BuilderUtils.appendAll(new StringBuilder("STATE_"), i == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        SideSheetBehavior sideSheetBehavior = this.behavior;
        Reference reference = sideSheetBehavior.q;
        if (reference != null && reference.get() != null) {
            View view2 = (View) sideSheetBehavior.q.get();
            SettleRunnable settleRunnable = new SettleRunnable(sideSheetBehavior, this.state);
            ViewParent parent = view2.getParent();
            // Wait for a pending layout before settling.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, ViewPropertyHolder> weakHashMap = ViewCompat.holders;
                // A detached view skips posting and falls through to settle immediately, even with
                // a layout pending.
                if (view2.isAttachedToWindow()) {
                    view2.post(settleRunnable);
                    return true;
                }
            }
            settleRunnable.run();
            return true;
        }
        // Reached when the reference is null or cleared, and every path returns true.
        sideSheetBehavior.t(i);
        return true;
    }
}
