/*
 * Epoxy list model for a header row without spacing that binds a single String title into the
 * row_header_no_spacing layout. A full bind sets title and throws if the layout lacks it. A rebind
 * against an earlier model of this type sets title only if it changed. equals and hashCode depend
 * on title, so changing it after the model was added makes the bind-time checks throw.
 */
package app.component;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

public final class HeaderNoSpacingEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int element) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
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
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.row_header_no_spacing;
    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding) {
        // A false return means the layout has no title variable, and this is reported as an
        // exception.
        if (!dataBinding.setVariable(BR.title, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff, so the full, checked
        // bind runs.
        if (!(previousModel instanceof HeaderNoSpacingEpoxyModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        HeaderNoSpacingEpoxyModel that = (HeaderNoSpacingEpoxyModel) previousModel;
        // Null-safe change check: null against null counts as unchanged, while null against a
        // string or two different strings rebinds title; setVariable's result is not checked here.
        if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
            dataBinding.setVariable(BR.title, this.title);
        }
    }

    @Override
    public int hashCode() {
        // The base hash is scaled by 31 and 29791, then folded with the title's hash, or with 0
        // when title is null.
        int result = (super.hashCode() * 31) * 29791;
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderNoSpacingEpoxyModel)) {
            return false;
        }
        HeaderNoSpacingEpoxyModel that = (HeaderNoSpacingEpoxyModel) o;
        if (super.equals(o)) {
        } else {
            return false;
        }
        // True only when the base equality holds and both titles are null or equal.
        return !(this.title != null ? !this.title.equals(that.title) : that.title != null);
    }

    @Override
    public String toString() {
        return "HeaderNoSpacingBindingModel_{" +
                "title=" + title +
                "}" + super.toString();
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
