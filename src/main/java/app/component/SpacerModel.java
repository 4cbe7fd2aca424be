/*
 * Epoxy list row for the row_spacer layout that binds one nullable Integer to the layout's
 * heightDp variable. The model offers a chained heightDp setter that calls onMutation before
 * writing the field. After addTo, the model is checked around each bind against its state when
 * added. The diff bind against a previous SpacerModel resets heightDp only when the value differs.
 */
package app.component;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

public final class SpacerModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared by value; assigning it directly skips the onMutation call made by heightDp(Integer).
   */
  public Integer heightDp_Integer;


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

    if (!(o instanceof SpacerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpacerModel that = (SpacerModel) o;
    if (heightDp_Integer != null ? !heightDp_Integer.equals(that.heightDp_Integer) : that.heightDp_Integer != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode() * 923521;
    // Example with super.hashCode() of 3 and heightDp 8: 3*923521 = 2770563, then 31*2770563+8 =
    // 85887461.
    _result = 31 * _result + (heightDp_Integer != null ? heightDp_Integer.hashCode() : 0);
    return _result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.row_spacer;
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
    // Throws when the layout declares no heightDp variable.
    if (!dataBindingBinding.setVariable(BR.heightDp, heightDp_Integer)) {
      throw new IllegalStateException("The attribute heightDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Calls onMutation before the field changes, then returns this so calls can be chained. Passing
   * null is allowed and binds null.
   */
  public final SpacerModel heightDp(Integer heightDp) {
    onMutation();
    this.heightDp_Integer = heightDp;
    return this;
  }

  @Override
  public String toString() {
    return "SpacerBindingModel_{"
        + "heightDp=" + heightDp_Integer
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBindingBinding,
                                                com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null previous model, or one of another type, triggers the full bind.
    if (!(previousModel instanceof SpacerModel)) {
      setDataBindingVariables(dataBindingBinding);
      return;
    }
    SpacerModel that = (SpacerModel) previousModel;
    // Example: previous heightDp 8 and new 8 leaves the binding alone; new 16 or null sets it
    // again.
    if (heightDp_Integer != null ? !heightDp_Integer.equals(that.heightDp_Integer) : that.heightDp_Integer != null) {
      dataBindingBinding.setVariable(BR.heightDp, heightDp_Integer);
    }
  }
}
