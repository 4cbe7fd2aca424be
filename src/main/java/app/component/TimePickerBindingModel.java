/*
 * Describes one row of a time picker list for Epoxy: a day of week, a title, a list of TimeBlocks
 * and two listeners, pushed into the row_time_picker layout's variables on bind. equals and
 * hashCode compare title and blocks by value but the day and both listeners only by whether they
 * are null. The bind that diffs against a previous model uses the same split, so switching from
 * one non-null day to another does not re-set payload. The pre-bind and post-bind hooks reject a
 * model that is changed after it was added to a controller.
 */
package app.component;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.ui.create.time.TimePickerEpoxyController;
import com.solvino.buzzkill.utils.TimeBlock;

import java.util.List;

import mg.BYM.XjJgF;

import org.threeten.bp.DayOfWeek;

public final class TimePickerBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Bound to the layout variable named payload. Equality, hashing and diffing look only at whether
   * it is null.
   */
  public DayOfWeek dayOfWeek;

  public String title;

  /**
   * Compared by value with List.equals, so a new list holding equal blocks counts as unchanged and
   * is not re-bound.
   */
  public List<TimeBlock> blocks;

  /**
   * Both listeners count only by presence: replacing one non-null listener with another leaves
   * equals true and the binding untouched on a diffing bind.
   */
  public com.airbnb.epoxy.WrappedEpoxyModelClickListener optionsClickListener;

  public TimePickerEpoxyController listener;

  @Override
  public int getDefaultLayout() {
    return R.layout.row_time_picker;
  }

  /** Inflates the row and makes its binding (the layout's binding class, as the data-binding mapper would). */
  @Override
  public android.view.View buildView(android.view.ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the list attaches the view
    // later.
    android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(getDefaultLayout(), parent, false);
    // Keeps the binding as the view's tag so the holder can get it back from the view.
    view.setTag(new app.databinding.TimePickerBinding(null, view));
    return view;
  }

  @Override
  public int hashCode() {
    // Each field feeds the hash the way equals compares it: 1 or 0 for dayOfWeek and the
    // listeners, the String and List hashes for title and blocks. Models that are equal therefore
    // hash equally.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (dayOfWeek != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (blocks != null ? blocks.hashCode() : 0);
    result = 31 * result + (optionsClickListener != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // super.equals runs first, so base-model state must match before any field here is compared.
    if (!(o instanceof TimePickerBindingModel) || !super.equals(o)) return false;
    TimePickerBindingModel that = (TimePickerBindingModel) o;
    // Two different non-null days pass this check. Only one null day against one non-null day
    // makes the models unequal.
    if ((dayOfWeek == null) != (that.dayOfWeek == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (blocks != null ? !blocks.equals(that.blocks) : that.blocks != null) return false;
    if ((optionsClickListener == null) != (that.optionsClickListener == null)) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding) {
    // Variables are set in a fixed order. The first one the layout lacks throws
    // IllegalStateException, and the earlier ones stay set on the binding.
    if (!dataBinding.setVariable(BR.payload, dayOfWeek)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.blocks, blocks)) {
      throw new IllegalStateException("The attribute blocks was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.optionsClickListener, optionsClickListener)) {
      throw new IllegalStateException(XjJgF.cAVasBPYIDP);
    }
    if (!dataBinding.setVariable(BR.listener, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void setDataBindingVariables(androidx.databinding.ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // Any other model type, null included, gets a full bind of every variable.
    if (!(previousModel instanceof TimePickerBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    TimePickerBindingModel that = (TimePickerBindingModel) previousModel;
    // Only fields that differ under the equals rules are re-set. For example, title "Mon" to "Tue"
    // is re-set, but dayOfWeek MONDAY to TUESDAY is not, since both are non-null.
    if ((dayOfWeek == null) != (that.dayOfWeek == null)) {
      dataBinding.setVariable(BR.payload, dayOfWeek);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBinding.setVariable(BR.title, title);
    }
    if (blocks != null ? !blocks.equals(that.blocks) : that.blocks != null) {
      dataBinding.setVariable(BR.blocks, blocks);
    }
    if ((optionsClickListener == null) != (that.optionsClickListener == null)) {
      dataBinding.setVariable(BR.optionsClickListener, optionsClickListener);
    }
    if ((listener == null) != (that.listener == null)) {
      dataBinding.setVariable(BR.listener, listener);
    }
  }

  @Override
  public String toString() {
    // The payload label stands for dayOfWeek, and the base model's string is appended after the
    // closing brace.
    return "TimePickerBindingModel_{"
        + "payload=" + dayOfWeek
        + ", title=" + title
        + ", blocks=" + blocks
        + ", optionsClickListener=" + optionsClickListener
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // Runs after super.addTo and adds the model to the controller together with its debug-mode
    // checks.
    addWithDebugValidation(holder);
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    // Fails if fields were changed while the bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    // Fails if fields were changed after the model was added but before this bind began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    // Returns this so setter-style calls on the model can be chained.
    super.id(id);
    return this;
  }
}
