/*
 * Describes one Wi-Fi network row for Epoxy and binds a payload, a name, a checked flag and click
 * and checked-change listeners to the row_wifi_network layout. backgroundColor is always bound as
 * null, and equals ignores it. equals and hashCode compare name and checked by value but payload
 * and both listeners only by nullness. A diffing bind against a previous model of this class
 * re-sets only the variables that differ under those rules, while any other previous model gets a
 * full bind. The pre-bind and post-bind hooks check that the model was not changed after being
 * added to a controller.
 */
package app.component;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

public final class WifiNetworkBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Typed Object and compared only by nullness, so swapping one non-null payload for another
   * counts as no change and is not re-bound.
   */
  public Object payload;

  public String name;

  /**
   * Boxed, so null is a third state next to true and false. It is compared with Boolean.equals.
   */
  public Boolean checked;

  /**
   * Both listeners count only by presence, so a new non-null listener replacing an old one is not
   * re-bound on a diffing bind.
   */
  public com.airbnb.epoxy.WrappedEpoxyModelClickListener clickListener;

  public com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener checkedListener;

  @Override
  public int getDefaultLayout() {
    return R.layout.row_wifi_network;
  }

  @Override
  public int hashCode() {
    // Field order matches the layout variables, with an empty slot for backgroundColor, so each
    // field still lands at a fixed power of 31.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (payload != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (checked != null ? checked.hashCode() : 0);
    // backgroundColor is always null and adds nothing
    result = 31 * result;
    // The listeners add only 1 or 0, the same way equals compares them, so models that are equal
    // hash equally.
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (checkedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // super.equals must hold first, so base-model state has to match before any field here is
    // compared.
    if (!(o instanceof WifiNetworkBindingModel) || !super.equals(o)) return false;
    WifiNetworkBindingModel that = (WifiNetworkBindingModel) o;
    if ((payload == null) != (that.payload == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    // null and false are different here, so going from unset to false counts as a change.
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    if ((checkedListener == null) != (that.checkedListener == null)) return false;
    return true;
  }

  @Override
  public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding) {
    // Variables are set in layout order. The first one the layout lacks throws
    // IllegalStateException, and the earlier ones stay set.
    if (!dataBinding.setVariable(BR.payload, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.name, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.checked, checked)) {
      throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Always bound as null on a full bind. The diffing bind never touches it, since both sides are
    // always null.
    if (!dataBinding.setVariable(BR.backgroundColor, null)) {
      throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.checkedListener, checkedListener)) {
      throw new IllegalStateException("The attribute checkedListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // Any other previous model type, null included, falls back to binding every variable.
    if (!(previousModel instanceof WifiNetworkBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    WifiNetworkBindingModel that = (WifiNetworkBindingModel) previousModel;
    // Re-set only when one side is null and the other is not. Two different non-null payloads are
    // skipped.
    if ((payload == null) != (that.payload == null)) {
      dataBinding.setVariable(BR.payload, payload);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      dataBinding.setVariable(BR.name, name);
    }
    // Re-set when the values differ by Boolean.equals. For example, true to false is re-set, and
    // null to null is not.
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
      dataBinding.setVariable(BR.checked, checked);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.setVariable(BR.clickListener, clickListener);
    }
    if ((checkedListener == null) != (that.checkedListener == null)) {
      dataBinding.setVariable(BR.checkedListener, checkedListener);
    }
  }

  @Override
  public String toString() {
    // Prints backgroundColor as null to match what the binding always receives.
    return "WifiNetworkBindingModel_{"
        + "payload=" + payload
        + ", name=" + name
        + ", checked=" + checked
        + ", backgroundColor=" + null
        + ", clickListener=" + clickListener
        + ", checkedListener=" + checkedListener
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // Adds the model to the controller with debug-mode validation after super.addTo runs.
    addWithDebugValidation(holder);
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    // Fails if fields were changed while the bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    // Fails if fields were changed after the model was added but before this bind began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    // Returns this so calls on the model can be chained.
    super.id(id);
    return this;
  }
}
