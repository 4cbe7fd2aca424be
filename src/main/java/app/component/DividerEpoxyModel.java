/*
 * Epoxy list model for a divider row that binds no data variables. It inflates row_divider and
 * checks on each bind that the model was not changed after being added to a controller. Equality
 * and hashing rest on the Epoxy base state alone.
 */
package app.component;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.solvino.buzzkill.R;

public final class DividerEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int element) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Throws if the model's state now differs from what was recorded when it was added,
        // catching changes made during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", element);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int element) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", element);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the normal add, registers the model for the controller's debug validation, which
        // the bind-time checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.row_divider;
    }

    /**
     * Empty because the divider layout takes no variables; the diffing overload below is empty for
     * the same reason.
     */
    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding) {
    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding, EpoxyModel previousModel) {
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With no fields of its own, the hash is the base hash scaled by 31 and 29791, so dividers
        // with equal base state hash alike.
        return (result * 31) * 29791;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerEpoxyModel)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "DividerBindingModel_{"  + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) obj);
    }
}
