package app.component;

import com.solvino.buzzkill.R;

/**
 * Row model with a centered title given as an Integer, not a String.
 */
public final class CenteredTitleModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.w_2<com.airbnb.epoxy.h_2.a_2> {
  public Integer title_Integer;


  @Override
  public final void a(int position, com.airbnb.epoxy.h_2.a_2 holder) {
    // Fails if the model changed during the bind call.
    r(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(int position, com.airbnb.epoxy.h_2.a_2 holder) {
    // Fails if the model changed after being added but before being bound.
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

    if (!(o instanceof CenteredTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CenteredTitleModel that = (CenteredTitleModel) o;
    // Integer values are compared with equals, so null equals only null.
    if (title_Integer != null ? !title_Integer.equals(that.title_Integer) : that.title_Integer != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Seed is super.hashCode() times 31^4 before the title term is added.
    int _result = super.hashCode() * 923521;
    _result = 31 * _result + (title_Integer != null ? title_Integer.hashCode() : 0);
    return _result;
  }

  @Override
  public final int i() {
    return R.layout.row_centered_title;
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
    // The layout must declare the title variable, or binding throws.
    if (!dataBindingBinding.m(47, title_Integer)) {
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
  public final void u(z3.e_2 dataBindingBinding,
                                                com.airbnb.epoxy.s_2 previousModel) {
    if (!(previousModel instanceof CenteredTitleModel)) {
      t(dataBindingBinding);
      return;
    }
    CenteredTitleModel that = (CenteredTitleModel) previousModel;
    // The title is rebound only when it differs from the previous model's.
    if (title_Integer != null ? !title_Integer.equals(that.title_Integer) : that.title_Integer != null) {
      dataBindingBinding.m(47, title_Integer);
    }
  }
}
