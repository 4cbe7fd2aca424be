/*
 * An Epoxy data-binding row model for the row_keyword_buttons layout, carrying three click
 * listeners, four Boolean flags and three StringHolder help texts. Epoxy calls addTo when the
 * model joins a controller, then handlePreBind, a setDataBindingVariables variant and
 * handlePostBind for each bind; the two handlers compare the model's hash against the one taken at
 * add time. equals and hashCode feed Epoxy's diffing and those checks; listeners count only by
 * null-ness, every other field by its own equals. A rebind over an earlier model of this class
 * pushes only the fields that changed, while any other previous model gets a full, checked bind.
 */
package app.component;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.utils.holder.StringHolder;

import k7.aqry.ARRplRcPMXBfmE;

/**
 * All ten fields are public and should be settled before addTo, as every one of them feeds
 * hashCode and so the bind-time state checks.
 */
public final class KeywordButtonsBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The three listeners take part in equality and rebinding only through whether they are null.
     */
    public WrappedEpoxyModelClickListener button1Listener_OnClickListener;
    public WrappedEpoxyModelClickListener button2Listener_OnClickListener;
    public WrappedEpoxyModelClickListener button3Listener_OnClickListener;
    /**
     * Flags are boxed Booleans, so null is a third state; two nulls are equal and a null
     * contributes 0 to hashCode.
     */
    public Boolean showHelp1;
    public Boolean showHelp2;
    public Boolean showHelp3;
    public Boolean showGroup;
    /**
     * Help texts are compared with StringHolder.equals, so the rebind path relies on that method
     * to spot a changed text.
     */
    public StringHolder help1;
    public StringHolder help2;
    public StringHolder help3;

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Throws if the bind changed any field that feeds hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Throws if a field changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registered after the base add so the recorded state matches the model as added, when the
        // controller has debug validation on.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof KeywordButtonsBindingModel)) return false;
        // Base-class state is compared first, so a model with a different id never reaches the
        // field checks.
        if (!super.equals(o)) return false;
        KeywordButtonsBindingModel that = (KeywordButtonsBindingModel) o;
        // Only presence is compared: a model with button1 wired and one without are unequal, while
        // two with different listeners are equal.
        if ((button1Listener_OnClickListener == null) != (that.button1Listener_OnClickListener == null))
            return false;
        if ((button2Listener_OnClickListener == null) != (that.button2Listener_OnClickListener == null))
            return false;
        if ((button3Listener_OnClickListener == null) != (that.button3Listener_OnClickListener == null))
            return false;
        if (showHelp1 != null ? !showHelp1.equals(that.showHelp1) : that.showHelp1 != null)
            return false;
        if (showHelp2 != null ? !showHelp2.equals(that.showHelp2) : that.showHelp2 != null)
            return false;
        if (showHelp3 != null ? !showHelp3.equals(that.showHelp3) : that.showHelp3 != null)
            return false;
        if (showGroup != null ? !showGroup.equals(that.showGroup) : that.showGroup != null)
            return false;
        if (help1 != null ? !help1.equals(that.help1) : that.help1 != null) return false;
        if (help2 != null ? !help2.equals(that.help2) : that.help2 != null) return false;
        // The last field returns its result directly instead of falling through to a final return
        // true.
        return help3 != null ? help3.equals(that.help3) : that.help3 == null;
    }

    @Override
    public int hashCode() {
        // the super hash is scaled by 31^4 before the fields are mixed in
        int result = super.hashCode() * 923521;
        // Each listener adds 1 or 0, so hashes differ when presence differs but not when one
        // listener object is swapped for another.
        result = 31 * result + (button1Listener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (button2Listener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (button3Listener_OnClickListener != null ? 1 : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so showHelp1 true versus false
        // changes this step by 6, which the six remaining multiplications by 31 scale to 6·31^6.
        result = 31 * result + (showHelp1 != null ? showHelp1.hashCode() : 0);
        result = 31 * result + (showHelp2 != null ? showHelp2.hashCode() : 0);
        result = 31 * result + (showHelp3 != null ? showHelp3.hashCode() : 0);
        result = 31 * result + (showGroup != null ? showGroup.hashCode() : 0);
        result = 31 * result + (help1 != null ? help1.hashCode() : 0);
        result = 31 * result + (help2 != null ? help2.hashCode() : 0);
        result = 31 * result + (help3 != null ? help3.hashCode() : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        // The layout must declare all ten variables named in setDataBindingVariables, or the first
        // full bind throws.
        return R.layout.row_keyword_buttons;
    }

    @Override
    public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
        // Delegates to the base id and returns this for chaining.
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
        // setVariable returns false when row_keyword_buttons has no variable with the given id;
        // each of the ten checks turns that into an IllegalStateException, so a renamed layout
        // variable fails on the first full bind rather than being skipped.
        boolean isButton1ListenerSet = dataBinding.setVariable(BR.button1Listener, button1Listener_OnClickListener);
        if (!isButton1ListenerSet) {
            throw new IllegalStateException("The attribute button1Listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isButton2ListenerSet = dataBinding.setVariable(BR.button2Listener, button2Listener_OnClickListener);
        if (!isButton2ListenerSet) {
            throw new IllegalStateException(ARRplRcPMXBfmE.hePXqRS);
        }
        boolean isButton3ListenerSet = dataBinding.setVariable(BR.button3Listener, button3Listener_OnClickListener);
        if (!isButton3ListenerSet) {
            throw new IllegalStateException("The attribute button3Listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // Null flags and texts are passed through as null without a check; only a missing variable
        // throws.
        boolean isShowHelp1Set = dataBinding.setVariable(BR.showHelp1, showHelp1);
        if (!isShowHelp1Set) {
            throw new IllegalStateException("The attribute showHelp1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isShowHelp2Set = dataBinding.setVariable(BR.showHelp2, showHelp2);
        if (!isShowHelp2Set) {
            throw new IllegalStateException("The attribute showHelp2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isShowHelp3Set = dataBinding.setVariable(BR.showHelp3, showHelp3);
        if (!isShowHelp3Set) {
            throw new IllegalStateException("The attribute showHelp3 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isShowGroupSet = dataBinding.setVariable(BR.showGroup, showGroup);
        if (!isShowGroupSet) {
            throw new IllegalStateException("The attribute showGroup was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isHelp1Set = dataBinding.setVariable(BR.help1, help1);
        if (!isHelp1Set) {
            throw new IllegalStateException("The attribute help1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isHelp2Set = dataBinding.setVariable(BR.help2, help2);
        if (!isHelp2Set) {
            throw new IllegalStateException("The attribute help2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        boolean isHelp3Set = dataBinding.setVariable(BR.help3, help3);
        if (!isHelp3Set) {
            throw new IllegalStateException("The attribute help3 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // super.toString is appended after the closing brace, so base-class details follow the
        // field list.
        return "KeywordButtonsBindingModel_{"
                + "button1Listener=" + button1Listener_OnClickListener
                + ", button2Listener=" + button2Listener_OnClickListener
                + ", button3Listener=" + button3Listener_OnClickListener
                + ", showHelp1=" + showHelp1
                + ", showHelp2=" + showHelp2
                + ", showHelp3=" + showHelp3
                + ", showGroup=" + showGroup
                + ", help1=" + help1
                + ", help2=" + help2
                + ", help3=" + help3
                + "}" + super.toString();
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previouslyBoundModel) {
        // Any previous model that is null or of another class fails instanceof and gets the full
        // checked bind.
        if (!(previouslyBoundModel instanceof KeywordButtonsBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        KeywordButtonsBindingModel that = (KeywordButtonsBindingModel) previouslyBoundModel;
        // Listeners are re-set only when one side is null and the other is not, mirroring equals.
        if ((button1Listener_OnClickListener == null) != (that.button1Listener_OnClickListener == null)) {
            dataBinding.setVariable(BR.button1Listener, button1Listener_OnClickListener);
        }
        if ((button2Listener_OnClickListener == null) != (that.button2Listener_OnClickListener == null)) {
            dataBinding.setVariable(BR.button2Listener, button2Listener_OnClickListener);
        }
        if ((button3Listener_OnClickListener == null) != (that.button3Listener_OnClickListener == null)) {
            dataBinding.setVariable(BR.button3Listener, button3Listener_OnClickListener);
        }
        // Flags and help texts are re-set when equals finds a difference, null included; for
        // example showHelp1 going from null to FALSE is pushed, TRUE to TRUE is not.
        if (showHelp1 != null ? !showHelp1.equals(that.showHelp1) : that.showHelp1 != null) {
            dataBinding.setVariable(BR.showHelp1, showHelp1);
        }
        if (showHelp2 != null ? !showHelp2.equals(that.showHelp2) : that.showHelp2 != null) {
            dataBinding.setVariable(BR.showHelp2, showHelp2);
        }
        if (showHelp3 != null ? !showHelp3.equals(that.showHelp3) : that.showHelp3 != null) {
            dataBinding.setVariable(BR.showHelp3, showHelp3);
        }
        if (showGroup != null ? !showGroup.equals(that.showGroup) : that.showGroup != null) {
            dataBinding.setVariable(BR.showGroup, showGroup);
        }
        // On this path setVariable's return value is not checked, so a missing variable raises no
        // error here.
        if (help1 != null ? !help1.equals(that.help1) : that.help1 != null) {
            dataBinding.setVariable(BR.help1, help1);
        }
        if (help2 != null ? !help2.equals(that.help2) : that.help2 != null) {
            dataBinding.setVariable(BR.help2, help2);
        }
        if (help3 != null ? !help3.equals(that.help3) : that.help3 != null) {
            dataBinding.setVariable(BR.help3, help3);
        }
    }

}
