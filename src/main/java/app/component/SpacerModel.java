package app.component;

import com.solvino.buzzkill.R;

/**
 * Row model for vertical space whose height is set through heightDp.
 */
public final class SpacerModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.w_2<com.airbnb.epoxy.h_2.a_2> {
  public Integer heightDp_Integer;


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
    // Seed is super.hashCode() times 31^4 before the height term is added.
    int _result = super.hashCode() * 923521;
    _result = 31 * _result + (heightDp_Integer != null ? heightDp_Integer.hashCode() : 0);
    return _result;
  }

  @Override
  public final int i() {
    return R.layout.row_spacer;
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
    // The layout must declare the heightDp variable, or binding throws.
    if (!dataBindingBinding.m(18, heightDp_Integer)) {
      throw new IllegalStateException("The attribute heightDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  public final SpacerModel heightDp(Integer heightDp) {
    // n runs before the field is written, so the check it applies sees the model before the
    // change.
    n();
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
  public final void u(z3.e_2 dataBindingBinding,
                                                com.airbnb.epoxy.s_2 previousModel) {
    if (!(previousModel instanceof SpacerModel)) {
      t(dataBindingBinding);
      return;
    }
    SpacerModel that = (SpacerModel) previousModel;
    // The height is rebound only when its value differs, including a change to or from null.
    if (heightDp_Integer != null ? !heightDp_Integer.equals(that.heightDp_Integer) : that.heightDp_Integer != null) {
      dataBindingBinding.m(18, heightDp_Integer);
    }
  }
}
