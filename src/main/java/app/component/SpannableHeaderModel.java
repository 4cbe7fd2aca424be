package app.component;

import android.text.Spanned;

import com.solvino.buzzkill.R;

/**
 * Header row whose title is a Spanned, compared through the Spanned's own equals.
 */
public final class SpannableHeaderModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.w_2<com.airbnb.epoxy.h_2.a_2> {
  public Spanned title_Spanned;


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

    if (!(o instanceof SpannableHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpannableHeaderModel that = (SpannableHeaderModel) o;
    // Equality depends on how the Spanned implementation defines equals.
    if (title_Spanned != null ? !title_Spanned.equals(that.title_Spanned) : that.title_Spanned != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Seed is super.hashCode() times 31^4 before the title term is added.
    int _result = super.hashCode() * 923521;
    _result = 31 * _result + (title_Spanned != null ? title_Spanned.hashCode() : 0);
    return _result;
  }

  @Override
  public final int i() {
    return R.layout.row_spannable_header;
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
    if (!dataBindingBinding.m(47, title_Spanned)) {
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
  public final void u(z3.e_2 dataBindingBinding,
                                                com.airbnb.epoxy.s_2 previousModel) {
    if (!(previousModel instanceof SpannableHeaderModel)) {
      t(dataBindingBinding);
      return;
    }
    SpannableHeaderModel that = (SpannableHeaderModel) previousModel;
    // The title is rebound only when it is not equal to the previous one by the Spanned's equals.
    if (title_Spanned != null ? !title_Spanned.equals(that.title_Spanned) : that.title_Spanned != null) {
      dataBindingBinding.m(47, title_Spanned);
    }
  }
}
