/*
 * Binds a list screen whose ConstraintLayout root holds a recycler view, a container and a back
 * button. The child views are handed to ButtonListBinding, and the back button is found by its id
 * through viewIdIndex. The only binding work is the refresh pass, which hands the recycler view,
 * the container and the root layout to TransitionHelper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import app.history.changes.ChangesState;
import transitions.TransitionHelper;

public final class BackListBinding extends ButtonListBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        // Slot 3 of the views array is filled from the view with this id, which is why the
        // constructor asks mapBindings() for 4 slots.
        viewIdIndex.put(R.id.back, 3);
    }

    public BackListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, viewIdIndex));
    }

    // The views array holds the layout's views by binding index.
    private BackListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        // Slots 1 and 2 have their tags cleared below. Slot 3, the back button, came from the id
        // lookup and gets no setTag(null).
        super(bindingComponent, root, (MaterialButton) views[3], (EpoxyRecyclerView) views[1], (LinearLayout) views[2]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        final ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll(), so these calls run on the first pass after
        // construction and after each later invalidateAll().
        if ((dirtyFlags & 0x2L) != 0x0L) {
            TransitionHelper.animate(this.recyclerView, true, false);
            TransitionHelper.animate(this.container, false, true);
            TransitionHelper.beginTransitions(this.rootLayout);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.state == n) {
            final ChangesState state = (ChangesState) o;
            return true;
        }
        return false;
    }
}
