/*
 * Declares the history screen binding's shape: twelve views fixed at construction and two
 * variables, the item state and the view model. Only the view model has an abstract setter, which
 * a concrete subclass implements. That subclass also does the writing to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvino.buzzkill.components.AnimatingTextView;
import com.solvino.buzzkill.components.TimelineView;
import com.solvino.buzzkill.ui.history.HistoryViewModel;

import history.HistoryItemState;

/** Base of the history screen's binding (fragment_history): its views and its two variables. */
public abstract class HistoryBase extends ViewDataBinding {
  /**
   * Views are assigned strictly in constructor order, so a caller that swaps two arguments of the
   * same type (button and button2, or the two toggle groups) gets them swapped without any error.
   */
  public final MaterialButton button;
  public final MaterialButton button2;
  public final CoordinatorLayout container;
  public final TextView label;
  public final EpoxyRecyclerView epoxy;
  public final MaterialButtonToggleGroup firstToggleGroup;
  public final ConstraintLayout content;
  public final TextInputEditText editText;
  public final TextInputLayout inputLayout;
  public final MaterialButtonToggleGroup secondToggleGroup;
  public final TimelineView timeline;
  public final AnimatingTextView title;
  /**
   * Public and without a setter, so assigning it by itself does not schedule a rebind.
   */
  public HistoryItemState state;
  public HistoryViewModel viewModel;

  protected HistoryBase(DataBindingComponent bindingComponent, View root, MaterialButton button, MaterialButton button2,
      CoordinatorLayout container, TextView label, EpoxyRecyclerView epoxy, MaterialButtonToggleGroup firstToggleGroup,
      ConstraintLayout content, TextInputEditText editText, TextInputLayout inputLayout,
      MaterialButtonToggleGroup secondToggleGroup, TimelineView timeline, AnimatingTextView title) {
    // Zero observable local fields: this base watches nothing itself.
    super(bindingComponent, root, 0);
    this.button = button;
    this.button2 = button2;
    this.container = container;
    this.label = label;
    this.epoxy = epoxy;
    this.firstToggleGroup = firstToggleGroup;
    this.content = content;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.secondToggleGroup = secondToggleGroup;
    this.timeline = timeline;
    this.title = title;
  }

  public abstract void setViewModel(HistoryViewModel viewModel);
}
