/*
 * Epoxy list row for the row_shortcut_rule_item layout that binds a Serializable payload, a
 * nullable Boolean checked state, a name and a checked-change listener. Once added through addTo,
 * the model is checked before and after each bind to make sure its fields have not changed, so
 * they must be assigned beforehand. The full bind pushes all four variables and throws when the
 * layout lacks any of them. The diff bind against an earlier ShortcutRuleItemModel pushes only the
 * ones that differ. equals and hashCode feed the controller's change detection.
 */
package app.component;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

import java.io.Serializable;

import t9.pSS.kKpsBaFWxW;

public final class ShortcutRuleItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared only by whether it is null, so replacing one non-null payload with another leaves the
   * models equal and is not rebound by the diff bind.
   */
  public Serializable payload_Serializable;
  /**
   * Nullable: null, TRUE and FALSE are three distinct states in equals, hashCode and binding.
   */
  public Boolean checked_Boolean;
  public String name_String;
  /**
   * Like the payload, only its presence matters for equality and rebinding.
   */
  public com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener listener_OnCheckedChangeListener;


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
    // Registered for debug validation after the base add.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof ShortcutRuleItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShortcutRuleItemModel that = (ShortcutRuleItemModel) o;
    if ((payload_Serializable == null) != (that.payload_Serializable == null)) {
      return false;
    }
    if (checked_Boolean != null ? !checked_Boolean.equals(that.checked_Boolean) : that.checked_Boolean != null) {
      return false;
    }
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if ((listener_OnCheckedChangeListener == null) != (that.listener_OnCheckedChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode() * 923521;
    // Payload and listener contribute 1 or 0 by presence, matching equals. With super.hashCode()
    // of 1, a payload and checked TRUE (Boolean hash 1231), the first steps give 923521, then
    // 31*923521+1 = 28629152, then 31*28629152+1231 = 887504943; later steps overflow and wrap.
    _result = 31 * _result + (payload_Serializable != null ? 1 : 0);
    _result = 31 * _result + (checked_Boolean != null ? checked_Boolean.hashCode() : 0);
    _result = 31 * _result + (name_String != null ? name_String.hashCode() : 0);
    _result = 31 * _result + (listener_OnCheckedChangeListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.row_shortcut_rule_item;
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

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBindingBinding) {
    if (!dataBindingBinding.setVariable(BR.payload, payload_Serializable)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.setVariable(BR.checked, checked_Boolean)) {
      throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.setVariable(BR.name, name_String)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.setVariable(BR.listener, listener_OnCheckedChangeListener)) {
      // Same failure as the checks above, with its message held in a constant.
      throw new IllegalStateException(kKpsBaFWxW.VYpGDslBNkudC);
    }
  }

  @Override
  public String toString() {
    return "ShortcutRuleItemBindingModel_{"
        + "payload=" + payload_Serializable
        + ", checked=" + checked_Boolean
        + ", name=" + name_String
        + ", listener=" + listener_OnCheckedChangeListener
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBindingBinding,
                                                com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another type, or null, gets the full bind of all four variables, which
    // may throw.
    if (!(previousModel instanceof ShortcutRuleItemModel)) {
      setDataBindingVariables(dataBindingBinding);
      return;
    }
    ShortcutRuleItemModel that = (ShortcutRuleItemModel) previousModel;
    if ((payload_Serializable == null) != (that.payload_Serializable == null)) {
      dataBindingBinding.setVariable(BR.payload, payload_Serializable);
    }
    // Example: previous checked TRUE, new FALSE, same name: only BR.checked is set again.
    if (checked_Boolean != null ? !checked_Boolean.equals(that.checked_Boolean) : that.checked_Boolean != null) {
      dataBindingBinding.setVariable(BR.checked, checked_Boolean);
    }
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      dataBindingBinding.setVariable(BR.name, name_String);
    }
    if ((listener_OnCheckedChangeListener == null) != (that.listener_OnCheckedChangeListener == null)) {
      dataBindingBinding.setVariable(BR.listener, listener_OnCheckedChangeListener);
    }
  }
}
