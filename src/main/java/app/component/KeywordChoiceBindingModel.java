/*
 * An Epoxy data-binding row model for row_keyword_choice that carries a title, two Boolean flags,
 * operation and scope labels, click and delete listeners and a CardActionModel payload. The usual
 * Epoxy sequence applies: addTo records the model, handlePreBind and handlePostBind check its hash
 * around a setDataBindingVariables call, and equals and hashCode drive diffing. Unlike the
 * listeners, which count only by null-ness, the payload is compared with its own equals.
 * idFromNumbers derives the model id by hashing a Number array, as an alternative to passing a
 * long to id.
 */
package app.component;

import androidx.databinding.ViewDataBinding;

import b1.cA.SOKovKqwwtDA;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.utils.holder.StringHolder;

import keyword.CardActionModel;

/**
 * Fields are compared, hashed and bound in the order title, showOperation, showScope,
 * operationLabel, scopeLabel, listeners, payload, which differs from declaration order; hashCode
 * results depend on that order.
 */
public final class KeywordChoiceBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public StringHolder title;
    public Boolean showOperation;
    public Boolean showScope;
    public StringHolder operationLabel;
    public WrappedEpoxyModelClickListener clickListener_OnClickListener;
    public WrappedEpoxyModelClickListener deleteListener_OnClickListener;
    /**
     * Compared by CardActionModel.equals and hashed by its hashCode, so a changed payload makes
     * the model unequal and is re-pushed on rebind.
     */
    public CardActionModel payload;
    public StringHolder scopeLabel;

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Throws if the bind changed a field that feeds hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Throws if a field changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof KeywordChoiceBindingModel)) return false;
        // Base-class state, such as the id set by id or idFromNumbers, is compared before any
        // field.
        if (!super.equals(o)) return false;
        KeywordChoiceBindingModel that = (KeywordChoiceBindingModel) o;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (showOperation != null ? !showOperation.equals(that.showOperation) : that.showOperation != null)
            return false;
        if (showScope != null ? !showScope.equals(that.showScope) : that.showScope != null)
            return false;
        if (operationLabel != null ? !operationLabel.equals(that.operationLabel) : that.operationLabel != null)
            return false;
        if (scopeLabel != null ? !scopeLabel.equals(that.scopeLabel) : that.scopeLabel != null)
            return false;
        // Both listeners are compared by presence only, so two models with different delete
        // handlers are equal.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))
            return false;
        if ((deleteListener_OnClickListener == null) != (that.deleteListener_OnClickListener == null))
            return false;
        return payload != null ? payload.equals(that.payload) : that.payload == null;
    }

    @Override
    public int hashCode() {
        // the super hash is scaled by 31^4 before the fields are mixed in
        int result = super.hashCode() * 923521;
        // Worked case: with super hash h and only title set, to a StringHolder hashing to t, the
        // result is (h·31^5 + t)·31^7 = h·31^12 + t·31^7, wrapped to int.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (showOperation != null ? showOperation.hashCode() : 0);
        result = 31 * result + (showScope != null ? showScope.hashCode() : 0);
        result = 31 * result + (operationLabel != null ? operationLabel.hashCode() : 0);
        result = 31 * result + (scopeLabel != null ? scopeLabel.hashCode() : 0);
        // Listeners add 1 when set and 0 when null; the two ternary forms give the same values.
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (deleteListener_OnClickListener == null ? 0 : 1);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        // The layout must declare the eight variables bound below.
        return R.layout.row_keyword_choice;
    }

    @Override
    public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
        // Returns this for chaining; idFromNumbers is the other way to set the id.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) object);
    }

    // the numbers are the layout's data binding variable ids
    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout lacks a variable with that id, and each of the
        // eight checks turns that into an IllegalStateException naming the attribute.
        boolean isTitleSet = dataBinding.setVariable(BR.title, title);
        if (!isTitleSet) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isShowOperationSet = dataBinding.setVariable(BR.showOperation, showOperation);
        if (!isShowOperationSet) {
            throw new IllegalStateException("The attribute showOperation was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isShowScopeSet = dataBinding.setVariable(BR.showScope, showScope);
        if (!isShowScopeSet) {
            throw new IllegalStateException("The attribute showScope was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isOperationLabelSet = dataBinding.setVariable(BR.operationLabel, operationLabel);
        if (!isOperationLabelSet) {
            throw new IllegalStateException("The attribute operationLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isScopeLabelSet = dataBinding.setVariable(BR.scopeLabel, scopeLabel);
        if (!isScopeLabelSet) {
            throw new IllegalStateException("The attribute scopeLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isClickListenerSet = dataBinding.setVariable(BR.clickListener, clickListener_OnClickListener);
        if (!isClickListenerSet) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isDeleteListenerSet = dataBinding.setVariable(BR.deleteListener, deleteListener_OnClickListener);
        if (!isDeleteListenerSet) {
            throw new IllegalStateException("The attribute deleteListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isPayloadSet = dataBinding.setVariable(BR.payload, payload);
        if (!isPayloadSet) {
            throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Field values are concatenated in their default string forms and the base toString is
        // appended last.
        return "KeywordChoiceBindingModel_{"
                + "title=" + title
                + ", showOperation=" + showOperation
                + ", showScope=" + showScope
                + SOKovKqwwtDA.EgzaQFfsoFrH + operationLabel
                + ", scopeLabel=" + scopeLabel
                + ", clickListener=" + clickListener_OnClickListener
                + ", deleteListener=" + deleteListener_OnClickListener
                + ", payload=" + payload
                + "}" + super.toString();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
        // A null or foreign previous model gets the full bind, the only path that checks for
        // missing layout variables.
        if (!(previouslyBoundModel instanceof KeywordChoiceBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        KeywordChoiceBindingModel that = (KeywordChoiceBindingModel) previouslyBoundModel;
        // Each value field is re-set only when it differs from the previous model by equals, null
        // counting as a value; for example showScope TRUE over TRUE is skipped.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.setVariable(BR.title, title);
        }
        if (showOperation != null ? !showOperation.equals(that.showOperation) : that.showOperation != null) {
            dataBinding.setVariable(BR.showOperation, showOperation);
        }
        if (showScope != null ? !showScope.equals(that.showScope) : that.showScope != null) {
            dataBinding.setVariable(BR.showScope, showScope);
        }
        if (operationLabel != null ? !operationLabel.equals(that.operationLabel) : that.operationLabel != null) {
            dataBinding.setVariable(BR.operationLabel, operationLabel);
        }
        if (scopeLabel != null ? !scopeLabel.equals(that.scopeLabel) : that.scopeLabel != null) {
            dataBinding.setVariable(BR.scopeLabel, scopeLabel);
        }
        // Listeners are re-set only on a change between null and non-null.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            dataBinding.setVariable(BR.clickListener, clickListener_OnClickListener);
        }
        if ((deleteListener_OnClickListener == null) != (that.deleteListener_OnClickListener == null)) {
            dataBinding.setVariable(BR.deleteListener, deleteListener_OnClickListener);
        }
        // A payload equal by CardActionModel.equals is not re-pushed, even when it is a different
        // object.
        if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
            dataBinding.setVariable(BR.payload, payload);
        }
    }

    /**
     * Builds the id from every element in array order, so [1, 2] and [2, 1] give different ids; a
     * null array throws from the for-each loop.
     */
    public KeywordChoiceBindingModel idFromNumbers(Number[] numbers) {
        // An empty array leaves the id at 0.
        long id = 0L;
        for (Number number : numbers) {
            // 64-bit xorshift mix of each number's hash
            long hash = number == null ? 0L : number.hashCode();
            // For Integer 1 the hash starts at 1, becomes 2097153 after the shift by 21, stays
            // 2097153 because shifting right by 35 leaves 0, then becomes 35651601 after the shift
            // by 4.
            hash ^= hash << 21;
            hash ^= hash >>> 35;
            hash ^= hash << 4;
            // Long arithmetic wraps silently on overflow; a single element 1 gives the id
            // 35651601.
            id = (31 * id) + hash;
        }
        // Sets the id through the base class, the same as id(long).
        super.id(id);
        return this;
    }

}
