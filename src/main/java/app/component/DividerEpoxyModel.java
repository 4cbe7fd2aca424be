package app.component;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.solvino.buzzkill.R;

/**
 * Epoxy model for a divider row with no bound attributes, so binding has nothing to set.
 */
public final class DividerEpoxyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public void a(int element, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Fails if the model was mutated during bind, using the reported element.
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
        return R.layout.row_divider;
    }

    @Override
    public void t(z3.e_2 dataBinding) {
    }

    @Override
    public void u(z3.e_2 dataBinding, EpoxyModel previousModel) {
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 29791 is 31 cubed; the extra factors match the hash shape the header models use before
        // adding their fields.
        return (result * 31) * 29791;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerEpoxyModel)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "DividerBindingModel_{"  + "}" + super.toString();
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
