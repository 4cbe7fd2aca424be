/*
 * Epoxy list row for the row_small_title_description layout that binds two nullable strings, a
 * title and a description. After addTo, the model is checked before and after each bind against
 * its state when added, so both fields must be set before adding. A full bind sets both layout
 * variables in order and fails on the first one the layout does not declare. A bind against a
 * previous SmallTitleDescriptionModel resets only the strings that differ. equals and hashCode
 * cover both strings so the controller can tell changed rows apart.
 */
package app.component;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

public final class SmallTitleDescriptionModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public String title_String;
  public String description_String;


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

    if (!(o instanceof SmallTitleDescriptionModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SmallTitleDescriptionModel that = (SmallTitleDescriptionModel) o;
    // Null-safe comparison: two null titles are equal, while null against a non-null value is not.
    // The description follows the same rule.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode() * 923521;
    // Example with super.hashCode() of 0, title "a" (hash 97) and a null description: 0*923521 =
    // 0, then 31*0+97 = 97, then 31*97+0 = 3007.
    _result = 31 * _result + (title_String != null ? title_String.hashCode() : 0);
    _result = 31 * _result + (description_String != null ? description_String.hashCode() : 0);
    return _result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.row_small_title_description;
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
    if (!dataBindingBinding.setVariable(BR.title, title_String)) {
      // setVariable returning false means the layout lacks a title variable. The title check runs
      // first, so the description is not bound if it fails.
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.setVariable(BR.description, description_String)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "SmallTitleDescriptionBindingModel_{"
        + "title=" + title_String
        + ", description=" + description_String
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBindingBinding,
                                                com.airbnb.epoxy.EpoxyModel previousModel) {
    // Any other previous type, or null, falls back to setting both variables.
    if (!(previousModel instanceof SmallTitleDescriptionModel)) {
      setDataBindingVariables(dataBindingBinding);
      return;
    }
    SmallTitleDescriptionModel that = (SmallTitleDescriptionModel) previousModel;
    // Example: previous title "A", new title "B", same description: only BR.title is set.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      dataBindingBinding.setVariable(BR.title, title_String);
    }
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
      dataBindingBinding.setVariable(BR.description, description_String);
    }
  }
}
