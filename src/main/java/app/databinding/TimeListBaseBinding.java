/*
 * Holds a recycler view and a container for a time picker list layout, plus state and view-model
 * variables for a subclass to bind. setViewModel() is abstract, so each subclass sets its own
 * dirty bit when the view model changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.solvino.buzzkill.ui.create.time.TimePickerState;
import com.solvino.buzzkill.ui.create.time.TimePickerViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TimeListBaseBinding extends ViewDataBinding {

  public static final int sRootViewId;

  public TimePickerState state;
  public TimePickerViewModel viewModel;
  public final EpoxyRecyclerView recyclerView;
  public final LinearLayout container;

  static {
      sRootViewId = 0;
  }

  public TimeListBaseBinding(DataBindingComponent bindingComponent, View root,
        EpoxyRecyclerView recyclerView, LinearLayout container) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.container = container;
  }

  public abstract void setViewModel(TimePickerViewModel viewModel);
}
