package app.component;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.solvino.buzzkill.R;

/**
 * Header row without spacing that binds only a title string.
 */
public final class HeaderNoSpacingEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;

    @Override
    public void a(int element, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        r(element, "The model was changed during the bind call.");
    }

    @Override
    public void b(int element, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        r(element, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final int i() {
        return R.layout.row_header_no_spacing;
    }

    @Override
    public void t(z3.e_2 dataBinding) {
        // 47 is the same title variable id used by HeaderEpoxyModel; the layout must declare it or
        // this throws.
        if (!dataBinding.m(47, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void u(z3.e_2 dataBinding, EpoxyModel previousModel) {
        // Anything other than a model of the same type is rebound in full.
        if (!(previousModel instanceof HeaderNoSpacingEpoxyModel)) {
            t(dataBinding);
            return;
        }
        HeaderNoSpacingEpoxyModel that = (HeaderNoSpacingEpoxyModel) previousModel;
        if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) {
            dataBinding.m(47, this.title);
        }
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with 31 cubed before adding the title hash, with null counting as 0.
        int result = (super.hashCode() * 31) * 29791;
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderNoSpacingEpoxyModel)) {
            return false;
        }
        HeaderNoSpacingEpoxyModel that = (HeaderNoSpacingEpoxyModel) o;
        if (super.equals(o)) {
        } else {
            return false;
        }
        return !(this.title != null ? !this.title.equals(that.title) : that.title != null);
    }

    @Override
    public String toString() {
        return "HeaderNoSpacingBindingModel_{" +
                "title=" + title +
                "}" + super.toString();
    }

    @Override
    public EpoxyModel k(long id) {
        super.k(id);
        return this;
    }

    @Override
    public void q(Object obj) {
        super.v((DataBindingEpoxyModel.DataBindingHolder) obj);
    }
}
