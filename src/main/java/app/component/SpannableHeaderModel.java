/*
 * Epoxy list row for the row_spannable_header layout that binds a nullable Spanned title to the
 * layout's title variable. Once added via addTo, the model is validated before and after each bind
 * against its state at add time, so the title must be assigned first. The full bind throws if the
 * layout has no title variable. The bind against an earlier SpannableHeaderModel resets the title
 * only when equals reports a difference.
 */
package app.component;

import android.text.Spanned;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;

public final class SpannableHeaderModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared through the Spanned instance's own equals and hashCode. Whether two titles with the
   * same text count as equal therefore depends on the concrete Spanned type passed in.
   */
  public Spanned title_Spanned;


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
    // The base add happens before registration for debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof SpannableHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpannableHeaderModel that = (SpannableHeaderModel) o;
    if (title_Spanned != null ? !title_Spanned.equals(that.title_Spanned) : that.title_Spanned != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode() * 923521;
    // A null title adds 0: with super.hashCode() of 1, the result is 31*923521 = 28629151.
    _result = 31 * _result + (title_Spanned != null ? title_Spanned.hashCode() : 0);
    return _result;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.row_spannable_header;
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
    if (!dataBindingBinding.setVariable(BR.title, title_Spanned)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "SpannableHeaderBindingModel_{"
        + "title=" + title_Spanned
        + "}"
        + super.toString();
  }

  @Override
  public final void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBindingBinding,
                                                com.airbnb.epoxy.EpoxyModel previousModel) {
    // Any other type, or null, gets the full bind, which can throw.
    if (!(previousModel instanceof SpannableHeaderModel)) {
      setDataBindingVariables(dataBindingBinding);
      return;
    }
    SpannableHeaderModel that = (SpannableHeaderModel) previousModel;
    // Unlike the full bind, a false return from setVariable here is not checked.
    if (title_Spanned != null ? !title_Spanned.equals(that.title_Spanned) : that.title_Spanned != null) {
      dataBindingBinding.setVariable(BR.title, title_Spanned);
    }
  }
}
