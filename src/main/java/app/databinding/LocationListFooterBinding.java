package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.data.model.RuleLocation;
import com.solvino.buzzkill.ui.create.CreateViewModel;
import com.solvino.buzzkill.ui.create.location.LocationEvent;
import com.solvino.buzzkill.ui.create.location.LocationMode;
import com.solvino.buzzkill.ui.create.location.LocationViewState;
import ld.WifiNetwork;
import kf.Intrinsics;
import qb.ClickHandler;
import se.TransitionHelper;
import ve.CollectionsKt;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

/**
 * Footer for the location list. Dirty bits: 1 is location and 4 is the initial bind. The action
 * button commits the selection and dismisses.
 */
public final class LocationListFooterBinding extends LocationListBinding implements ClickHandler.Listener {

    public final ConstraintLayout footerLayout;
    public final MaterialButton actionButton;
    public final ClickHandler clickHandler;
    public long dirtyFlags = -1;

    public LocationListFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots. 0 is the footer root, 1 the list, 2 the container and 3 the action button.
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        if (48 == id) {
            setLocation((LocationViewState) variable);
            return true;
        }
        if (41 == id) {
            // The mode variable is accepted but ignored. onClick reads the mode from location
            // instead.
            LocationMode locationMode = (LocationMode) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void setLocation(final LocationViewState location) {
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

        if ((dirtyFlags_ & 4) != 0) {
            TransitionHelper.setup(this.recyclerView, true, false);
            TransitionHelper.setup(this.container, false, true);
            TransitionHelper.setupRoot(this.footerLayout);
            this.actionButton.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        final LocationViewState location = this.location;

        if (location != null) {
            Iterable networks = location.networks;
            // Ordinal 0 means anywhere. Ordinals 1 and 2 both collect SSIDs and differ only in the
            // Wifi flag, true for 1 and false for 2. Any other ordinal throws.
            int ordinal = location.mode.ordinal();
            RuleLocation selectedLocation;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Presizes the list from the collection size, falling back to 10 when the size
                    // is unknown.
                    ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networks, 10));
                    for (WifiNetwork network : (Iterable<WifiNetwork>) networks) {
                        names.add(network.ssid);
                    }
                    selectedLocation = new RuleLocation.Wifi(names, false);
                } else {
                    ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networks, 10));
                    for (WifiNetwork network : (Iterable<WifiNetwork>) networks) {
                        names.add(network.ssid);
                    }
                    selectedLocation = new RuleLocation.Wifi(names, true);
                }
            } else {
                selectedLocation = RuleLocation.Anywhere.INSTANCE;
            }
            CreateViewModel parent = location.parentViewModel;
            // A missing parent view model throws instead of silently dropping the selection.
            if (parent == null) {
                Intrinsics.i("parentViewModel");
                throw null;
            }
            // The location is saved before Dismiss is sent, so the parent holds the value when the
            // dialog closes.
            parent.setLocation(location.key, selectedLocation);
            location.sendEvent(LocationEvent.Dismiss.INSTANCE);
        }
    }
}
