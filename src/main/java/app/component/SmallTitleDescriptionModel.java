package app.component;

import com.solvino.buzzkill.R;

/**
 * Row model showing a title and description; both fields are compared by value.
 */
public final class SmallTitleDescriptionModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.w_2<com.airbnb.epoxy.h_2.a_2> {
  public String title_String;
  public String description_String;


  @Override
  public final void a(int position, com.airbnb.epoxy.h_2.a_2 holder) {
    // Fails if the model changed during the bind call at this position.
    r(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(int position, com.airbnb.epoxy.h_2.a_2 holder) {
    // Fails if the model changed between being added and being bound.
    r(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(com.airbnb.epoxy.n_2 controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof SmallTitleDescriptionModel)) {
      return false;
    }
    // The superclass check runs first, so id and base state must also match.
    if (!super.equals(o)) {
      return false;
    }
    SmallTitleDescriptionModel that = (SmallTitleDescriptionModel) o;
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
    // 923521 is 31^4; each field term below is folded in with a factor of 31.
    int _result = super.hashCode() * 923521;
    _result = 31 * _result + (title_String != null ? title_String.hashCode() : 0);
    _result = 31 * _result + (description_String != null ? description_String.hashCode() : 0);
    return _result;
  }

  @Override
  public final int i() {
    return R.layout.row_small_title_description;
  }

  @Override
  public final com.airbnb.epoxy.s_2 k(long id) {
    super.k(id);
    return this;
  }

  @Override
  public final void q(Object holder) {
    super.v((com.airbnb.epoxy.h_2.a_2) holder);
  }

  @Override
  public final void t(z3.e_2 dataBindingBinding) {
    // Throws if the layout declares no variable for title or description.
    if (!dataBindingBinding.m(47, title_String)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.m(14, description_String)) {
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
  public final void u(z3.e_2 dataBindingBinding,
                                                com.airbnb.epoxy.s_2 previousModel) {
    // A different previous model type means nothing can be diffed, so everything is bound.
    if (!(previousModel instanceof SmallTitleDescriptionModel)) {
      t(dataBindingBinding);
      return;
    }
    SmallTitleDescriptionModel that = (SmallTitleDescriptionModel) previousModel;
    // Only fields whose values differ from the previous model are rebound.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      dataBindingBinding.m(47, title_String);
    }
    if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
      dataBindingBinding.m(14, description_String);
    }
  }
}
