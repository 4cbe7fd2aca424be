/*
 * Base type of the plugin picker binding. It holds the picker's list and add button, plus two
 * bindable variables for the picker state and the view model. Subclasses must implement
 * setViewModel; PluginPickerFragmentBinding stores the value there, and its add-button click reads
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.ui.create.plugins.PluginPickerState;
import com.solvino.buzzkill.ui.create.plugins.PluginPickerViewModel;

public abstract class AbstractPluginPickerBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  /**
   * Read on each bind that touches the add button; a null state leaves the button disabled.
   */
  @Nullable
  public PluginPickerState mPluginState;

  @Nullable
  public PluginPickerViewModel mViewModel;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final MaterialButton addButton;

  public AbstractPluginPickerBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final EpoxyRecyclerView recyclerView,
      @NonNull final MaterialButton addButton) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.addButton = addButton;
  }

  public abstract void setViewModel(@Nullable final PluginPickerViewModel viewModel);
}
