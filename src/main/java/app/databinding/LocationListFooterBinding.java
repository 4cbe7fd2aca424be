/*
 * Binds the location picker footer, which has no bound text. The only view work is the one-time
 * TransitionHelper setup and attaching the action button's click handler, and onClick hands
 * control to the view model's confirm(). setLocation stores the model and schedules a rebind,
 * while onClick reads the stored field at click time, so a model set after the first pass still
 * takes effect.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.ui.create.location.LocationPickerState;
import com.solvino.buzzkill.ui.create.location.LocationPickerViewModel;
import qb.ClickHandler;
import se.TransitionHelper;
import androidx.databinding.DataBindingComponent;

/**
 * Footer for the location list. Dirty bits: 1 is location and 4 is the initial bind. The action
 * button commits the selection.
 */
public final class LocationListFooterBinding extends LocationListBinding implements ClickHandler.Listener {

    public final ConstraintLayout footerLayout;
    public final MaterialButton actionButton;
    public final ClickHandler clickHandler;
    public long dirtyFlags = -1;

    public LocationListFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 footer root, 1 recycler, 2 container, 3 action button.
        this(bindingComponent, root, mapBindings(root, 4, null));
    }

    private LocationListFooterBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (EpoxyRecyclerView) views[1],
                (LinearLayout) views[2]);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.footerLayout = (ConstraintLayout) views[0];
        this.footerLayout.setTag(null);
        this.actionButton = (MaterialButton) views[3];
        this.actionButton.setTag(null);
        super.setRootTag(root);
        // Created before invalidateAll(), so it exists by the time the scheduled first pass
        // attaches it. Source id 1 goes to a listener that ignores it.
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, and that is the one mask executeBindings() checks.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        if (BR.viewModel == id) {
            // Routed through setLocation so that the viewModel id and direct calls share one path.
            setLocation((LocationPickerViewModel) variable);
            return true;
        }
        if (BR.state == id) {
            // The state variable is accepted but ignored. onClick lets the view model read its own.
            LocationPickerState state = (LocationPickerState) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void setLocation(final LocationPickerViewModel location) {
        this.location = location;
        synchronized (this) {
            // No mask in executeBindings() reads bit 1. The location is only used on click.
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags_ = 0;
        synchronized (this) {
            dirtyFlags_ = dirtyFlags;
            dirtyFlags = 0;
        }

        // Example: after setLocation alone the flags are 1. Because 1 & 4 is 0, the pass changes
        // nothing.
        if ((dirtyFlags_ & 4) != 0) {
            TransitionHelper.setup(this.recyclerView, true, false);
            TransitionHelper.setup(this.container, false, true);
            TransitionHelper.setupRoot(this.footerLayout);
            this.actionButton.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        final LocationPickerViewModel location = this.location;

        // The field stays null until setLocation or setVariable supplies a model, so a click
        // before then does nothing.
        if (location != null) {
            // The view model hands anywhere or the ticked Wi-Fi networks to the editor.
            location.confirm();
        }
    }
}
