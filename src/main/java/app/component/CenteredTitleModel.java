/*
 * Epoxy list row that binds one nullable Integer title into the row_centered_title layout through
 * data binding. A controller adds the model via addTo, which also registers it for debug
 * validation. Before and after each bind, the model checks that its state has not changed since it
 * was added, so title_Integer must be set before adding. Binding either pushes the title into the
 * layout's title variable or, when the row held a CenteredTitleModel before, pushes it only if the
 * value differs. equals and hashCode include the title so the controller can detect changed rows.
 */
package app.component;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

public final class CenteredTitleModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared by value in equals, hashCode and the diff bind; null is a valid value and equals
   * another null.
   */
  public Integer title_Integer;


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

    if (!(o instanceof CenteredTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CenteredTitleModel that = (CenteredTitleModel) o;
    if (title_Integer != null ? !title_Integer.equals(that.title_Integer) : that.title_Integer != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31 to the fourth power. With super.hashCode() of 2 and a title of 5, the seed is
    // 2*923521 = 1847042, then 31*1847042 + 5 = 57258307; int overflow wraps.
    int _result = super.hashCode() * 923521;
    _result = 31 * _result + (title_Integer != null ? title_Integer.hashCode() : 0);
    return _result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.row_centered_title;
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
    if (!dataBindingBinding.setVariable(BR.title, title_Integer)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "CenteredTitleBindingModel_{"
        + "title=" + title_Integer
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBindingBinding,
                                                com.airbnb.epoxy.EpoxyModel previousModel) {
    // Any other model type, including null, gets a full bind of every variable.
    if (!(previousModel instanceof CenteredTitleModel)) {
      setDataBindingVariables(dataBindingBinding);
      return;
    }
    CenteredTitleModel that = (CenteredTitleModel) previousModel;
    if (title_Integer != null ? !title_Integer.equals(that.title_Integer) : that.title_Integer != null) {
      dataBindingBinding.setVariable(BR.title, title_Integer);
    }
  }
}
