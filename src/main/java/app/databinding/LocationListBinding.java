/*
 * Abstract holder for the location picker list: a recycler view, its container and the picker view
 * model, which subclasses store through setLocation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.solvino.buzzkill.ui.create.location.LocationPickerViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LocationListBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;
    public final EpoxyRecyclerView recyclerView;
    public final LinearLayout container;
    public LocationPickerViewModel location;

    public LocationListBinding(final DataBindingComponent _bindingComponent, final View _root,
            final EpoxyRecyclerView recyclerView, final LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.container = container;
    }

    /**
     * LocationListFooterBinding implements this by storing the model and marking bit 1, then
     * reading the model when its button is clicked.
     */
    public abstract void setLocation(final LocationPickerViewModel location);

}
