/*
 * An Epoxy data-binding row model that carries a click listener, a StringHolder text, an Integer
 * icon and a Serializable payload into the row_button layout. Epoxy calls addTo when the model
 * joins a controller, then handlePreBind, one of the setDataBindingVariables variants and
 * handlePostBind around each bind; the two handlers check that the model's hash has not changed
 * since it was added. equals and hashCode drive Epoxy's diffing and that check, and treat the
 * listener and the payload only by whether they are null. When a model of the same class was bound
 * before, only the fields that differ are pushed to the binding.
 */
package app.component;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.utils.holder.StringHolder;

import g5.ywk.nXjGEApec;

import java.io.Serializable;

/**
 * Fields are public and are read directly by equals, hashCode, toString and both bind paths, so
 * they should be settled before addTo; changing them later can trip the bind-time checks.
 */
public final class ButtonBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Compared only by whether it is null, so replacing one non-null listener with another is
     * neither an equals difference nor a rebind.
     */
    public WrappedEpoxyModelClickListener clickListener_OnClickListener;
    public StringHolder text;
    public Integer icon;
    public Serializable payload;

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Throws if the bind itself changed a field that feeds hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Throws if a field that feeds hashCode changed after addTo recorded the model.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base add so Epoxy can record the model's state for the pre- and post-bind
        // checks when debug validation is enabled.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ButtonBindingModel)) return false;
        // The base class compares its own state first, so models with different ids are unequal
        // before any field is checked.
        if (!super.equals(o)) return false;
        ButtonBindingModel that = (ButtonBindingModel) o;
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))
            return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
        return (payload == null) == (((ButtonBindingModel) o).payload == null);
    }

    @Override
    public int hashCode() {
        // the super hash is scaled by 31^4 before the fields are mixed in
        int result = super.hashCode() * 923521;
        // Example: with super hash h, a listener set, text null, icon 5 and payload null, the
        // steps give h·31^8 + 31^3 + 5·31 = h·31^8 + 29946, wrapping on int overflow.
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (payload == null ? 0 : 1);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        // setDataBindingVariables requires this layout to declare clickListener, text, icon and
        // payload.
        return R.layout.row_button;
    }

    @Override
    public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
        // Returns this so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) object);
    }

    // the numbers are the layout's data binding variable ids
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout has no variable with that id, so each of the
        // four checks fails fast when model and layout disagree.
        boolean isClickListenerSet = dataBinding.setVariable(BR.clickListener, clickListener_OnClickListener);
        if (!isClickListenerSet) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isTextSet = dataBinding.setVariable(BR.text, text);
        if (!isTextSet) {
            throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isIconSet = dataBinding.setVariable(BR.icon, icon);
        if (!isIconSet) {
            throw new IllegalStateException(nXjGEApec.dubsjAm);
        }
        boolean isPayloadSet = dataBinding.setVariable(BR.payload, payload);
        if (!isPayloadSet) {
            throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "ButtonBindingModel_{"
                + "clickListener=" + clickListener_OnClickListener
                + ", text=" + text
                + ", icon=" + icon
                + ", payload=" + payload
                + "}" + super.toString();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
        // A null or different-class previous model fails instanceof, so the full bind with its
        // checks runs.
        if (!(previouslyBoundModel instanceof ButtonBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ButtonBindingModel that = (ButtonBindingModel) previouslyBoundModel;
        // Only fields that differ from the previous model are pushed, using the same tests as
        // equals; setVariable's result is ignored on this path.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener_OnClickListener);
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            dataBinding.setVariable(BR.text, text);
        }
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            dataBinding.setVariable(BR.icon, icon);
        }
        if ((payload == null) != (that.payload == null)) {
            dataBinding.setVariable(BR.payload, payload);
        }
    }

}
