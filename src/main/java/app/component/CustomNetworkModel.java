package app.component;

import com.solvino.buzzkill.R;

import nc.WMP.MnmayiLd;

/**
 * Row model for a custom network entry; the click listener is compared only by null-ness.
 */
public final class CustomNetworkModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.w_2<com.airbnb.epoxy.h_2.a_2> {
  public String name_String;
  public com.airbnb.epoxy.o0_2 clickListener_OnModelClickListener;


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
    // Presence check only, matching the 1/0 term in hashCode.
    if ((clickListener_OnModelClickListener == null) != (that.clickListener_OnModelClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Seed is super.hashCode() times 31^4 before the field terms are added.
    int _result = super.hashCode() * 923521;
    _result = 31 * _result + (name_String != null ? name_String.hashCode() : 0);
    _result = 31 * _result + (clickListener_OnModelClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public final int i() {
    return R.layout.row_custom_network;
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
    // The payload variable is always bound to null here
    if (!dataBindingBinding.m(31, null)) {
      // The layout must still declare payload even though nothing is bound to it.
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.m(28, name_String)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBindingBinding.m(11, clickListener_OnModelClickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return new StringBuilder(MnmayiLd.fsaPmjgiIymJmh).append(name_String)
        .append(", clickListener=")
        .append(clickListener_OnModelClickListener)
        .append("}")
        .append(super.toString())
        .toString();
  }

  @Override
  public final void u(z3.e_2 dataBindingBinding,
                                                com.airbnb.epoxy.s_2 previousModel) {
    // Without a previous model of this type, everything is bound, including the null payload.
    if (!(previousModel instanceof CustomNetworkModel)) {
      t(dataBindingBinding);
      return;
    }
    CustomNetworkModel that = (CustomNetworkModel) previousModel;
    // Payload is skipped here, since it is always null and never changes between binds.
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      dataBindingBinding.m(28, name_String);
    }
    // Swapping one non-null click listener for another does not rebind it.
    if ((clickListener_OnModelClickListener == null) != (that.clickListener_OnModelClickListener == null)) {
      dataBindingBinding.m(11, clickListener_OnModelClickListener);
    }
  }
}
