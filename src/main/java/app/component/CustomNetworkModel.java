/*
 * Epoxy list row for the row_custom_network layout that binds a name string, a click listener and
 * a payload variable set to null. After addTo, the model is validated before and after each bind,
 * so its public fields must not change once it is added. A full bind sets all three layout
 * variables and throws if the layout lacks one. The diff bind against a previous
 * CustomNetworkModel resets name or listener only when they differ. equals and hashCode decide
 * when the controller sees the row as changed.
 */
package app.component;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

import nc.WMP.MnmayiLd;

public final class CustomNetworkModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public String name_String;
  /**
   * Only its presence counts in equals, hashCode and the diff bind. Two models holding different
   * non-null listeners compare equal, and the diff bind then leaves the old listener bound.
   */
  public com.airbnb.epoxy.WrappedEpoxyModelClickListener clickListener_OnModelClickListener;


  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof CustomNetworkModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CustomNetworkModel that = (CustomNetworkModel) o;
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if ((clickListener_OnModelClickListener == null) != (that.clickListener_OnModelClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode() * 923521;
    _result = 31 * _result + (name_String != null ? name_String.hashCode() : 0);
    // The listener adds 1 when present and 0 when absent, matching the null-only check in equals
    // so that equal models share a hash.
    _result = 31 * _result + (clickListener_OnModelClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.row_custom_network;
  }

  @Override
  public final com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * setVariable returns false when the layout declares no variable with that id, and that becomes
   * an IllegalStateException naming the attribute. Checks run payload, then name, then listener,
   * so a missing earlier variable stops the later ones from being set.
   */
  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBindingBinding) {
    // The payload variable is always bound to null here
    if (!dataBindingBinding.setVariable(BR.payload, null)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.setVariable(BR.name, name_String)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.setVariable(BR.clickListener, clickListener_OnModelClickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    // Starts from a prefix constant, then appends the fields and the base class's string.
    return new StringBuilder(MnmayiLd.fsaPmjgiIymJmh).append(name_String)
        .append(", clickListener=")
        .append(clickListener_OnModelClickListener)
        .append("}")
        .append(super.toString())
        .toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBindingBinding,
                                                com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another type, or null, forces the full bind. The payload is not
    // revisited here because the full bind sets it to null.
    if (!(previousModel instanceof CustomNetworkModel)) {
      setDataBindingVariables(dataBindingBinding);
      return;
    }
    CustomNetworkModel that = (CustomNetworkModel) previousModel;
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      dataBindingBinding.setVariable(BR.name, name_String);
    }
    if ((clickListener_OnModelClickListener == null) != (that.clickListener_OnModelClickListener == null)) {
      dataBindingBinding.setVariable(BR.clickListener, clickListener_OnModelClickListener);
    }
  }
}
