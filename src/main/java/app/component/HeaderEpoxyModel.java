/*
 * Epoxy list model for a header row that pushes icon, tint, title, description and showDescription
 * into the row_header data-binding layout. A full bind sets all five variables and fails fast if
 * the layout lacks one. A rebind against an earlier HeaderEpoxyModel sets only the values that
 * differ. equals and hashCode cover the same five fields, so the bind-time state checks throw if
 * any of them is changed after the model was added to a controller.
 */
package app.component;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

public final class HeaderEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * These boxed values are compared null-safely below: null equals only null and hashes as 0.
     */
    public Integer icon;
    public Integer tint;
    public Integer title;
    public Integer description;
    public Boolean showDescription;

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int element) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", element);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int element) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Runs before any variable is set, so a change made between adding the model and binding
        // it throws here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", element);
    }


    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.row_header;
    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable with that id; that
        // becomes an exception naming the attribute.
        if (!dataBinding.setVariable(BR.icon, this.icon)) {
            throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(BR.tint, this.tint)) {
            throw new IllegalStateException("The attribute tint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(BR.title, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(BR.description, this.description)) {
            throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(BR.showDescription, this.showDescription)) {
            throw new IllegalStateException("The attribute showDescription was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs
        // instead, with its missing-variable checks.
        if (!(previousModel instanceof HeaderEpoxyModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        HeaderEpoxyModel that = (HeaderEpoxyModel) previousModel;
        // Only changed values are rebound, and setVariable's result is not checked on this path.
        // For example, if the previous header had icon 7 and title 3 and this one has icon 8 and
        // title 3, only icon is set.
        if ((this.icon != null ? !this.icon.equals(that.icon) : that.icon != null)) {
            dataBinding.setVariable(BR.icon, this.icon);
        }
        if ((this.tint != null ? !this.tint.equals(that.tint) : that.tint != null)) {
            dataBinding.setVariable(BR.tint, this.tint);
        }
        if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
            dataBinding.setVariable(BR.title, this.title);
        }
        if ((this.description != null ? !this.description.equals(that.description) : that.description != null)) {
            dataBinding.setVariable(BR.description, this.description);
        }
        if ((this.showDescription != null ? !this.showDescription.equals(that.showDescription) : that.showDescription != null)) {
            dataBinding.setVariable(BR.showDescription, this.showDescription);
        }
    }

    @Override
    public int hashCode() {
        // The base hash is scaled by 31 and 29791, then each field is folded in as 31 * result +
        // fieldHash, using 0 for a null field; the field order here fixes the result.
        int result = (super.hashCode() * 31) * 29791;
        result = 31 * result + (this.icon != null ? this.icon.hashCode() : 0);
        result = 31 * result + (this.tint != null ? this.tint.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.showDescription != null ? this.showDescription.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderEpoxyModel)) {
            return false;
        }
        HeaderEpoxyModel that = (HeaderEpoxyModel) o;
        // The base model's equality must hold before any field is compared.
        if (super.equals(o)) {
        } else {
            return false;
        }
        if ((this.icon != null ? !this.icon.equals(that.icon) : that.icon != null)) {
            return false;
        }
        if ((this.tint != null ? !this.tint.equals(that.tint) : that.tint != null)) {
            return false;
        }
        if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((this.description != null ? !this.description.equals(that.description) : that.description != null)) {
            return false;
        }
        // The last null-safe comparison is negated into the result, so true means all five fields
        // match.
        return !(this.showDescription != null ? !this.showDescription.equals(that.showDescription) : that.showDescription != null);
    }

    @Override
    public String toString() {
        // Lists all five field values, then appends the base model's string.
        return "HeaderBindingModel_{" +
                "icon=" + icon +
                ", tint=" + tint +
                ", title=" + title +
                ", description=" + description +
                ", showDescription=" + showDescription +
                "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        // Sets the id on the base model and returns this same instance so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
        // Unbinding is left entirely to the base model.
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) obj);
    }
}
