package app.component;

import com.solvino.buzzkill.R;

/**
 * Equality and hashCode follow the same rule per field: name and checked compare by value, while
 * payload and both listeners count only as null or non-null.
 */
public final class WifiNetworkBindingModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.w_2<com.airbnb.epoxy.h_2.a_2> {
  public Object payload;

  public String name;

  public Boolean checked;

  public com.airbnb.epoxy.o0_2 clickListener;

  public com.airbnb.epoxy.n0_2 checkedListener;

  @Override
  public int i() {
    return R.layout.row_wifi_network;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (payload != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (checked != null ? checked.hashCode() : 0);
    // backgroundColor is always null and adds nothing
    result = 31 * result;
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (checkedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WifiNetworkBindingModel) || !super.equals(o)) return false;
    WifiNetworkBindingModel that = (WifiNetworkBindingModel) o;
    // Only null-ness is compared, so models with different non-null payloads are equal and will
    // not trigger a rebind.
    if ((payload == null) != (that.payload == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    if ((checkedListener == null) != (that.checkedListener == null)) return false;
    return true;
  }

  @Override
  public void t(z3.e_2 dataBinding) {
    if (!dataBinding.m(31, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.m(28, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.m(9, checked)) {
      throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // backgroundColor is always bound as null, and the layout must still declare that variable, or
    // binding throws.
    if (!dataBinding.m(3, null)) {
      throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.m(11, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.m(10, checkedListener)) {
      throw new IllegalStateException("The attribute checkedListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void u(z3.e_2 dataBinding, com.airbnb.epoxy.s_2 previousModel) {
    if (!(previousModel instanceof WifiNetworkBindingModel)) {
      t(dataBinding);
      return;
    }
    WifiNetworkBindingModel that = (WifiNetworkBindingModel) previousModel;
    if ((payload == null) != (that.payload == null)) {
      dataBinding.m(31, payload);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      dataBinding.m(28, name);
    }
    // Boolean is compared by value here, so toggling checked always triggers a rebind.
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
      dataBinding.m(9, checked);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.m(11, clickListener);
    }
    if ((checkedListener == null) != (that.checkedListener == null)) {
      dataBinding.m(10, checkedListener);
    }
  }

  @Override
  public String toString() {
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
  public void c(com.airbnb.epoxy.n_2 holder) {
    holder.addInternal(this);
    d(holder);
  }

  @Override
  public void a(int position, Object object) {
    com.airbnb.epoxy.h_2.a_2 holder = (com.airbnb.epoxy.h_2.a_2) object;
    // Reports the position through r if the model changed while binding was in progress.
    r(position, "The model was changed during the bind call.");
  }

  @Override
  public void b(int position, Object object) {
    com.airbnb.epoxy.h_2.a_2 holder = (com.airbnb.epoxy.h_2.a_2) object;
    // Reports the position through r if the model changed after being added to the controller and
    // before it was bound.
    r(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void q(Object dataBindingHolder) {
    super.v((com.airbnb.epoxy.h_2.a_2) dataBindingHolder);
  }

  @Override
  public com.airbnb.epoxy.s_2 k(long id) {
    super.k(id);
    return this;
  }
}
