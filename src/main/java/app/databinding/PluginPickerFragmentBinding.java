/*
 * Binds the plugin picker screen. It maps three views from the root, routes the add button's click
 * to the view model's confirm, and enables the add button from the picker state. The view model
 * and state arrive through setVariable or setViewModel, each of which sets its own dirty bit and
 * requests a rebind. A full rebind (bit 0x4) runs the root transition and attaches the click
 * callback; a state change alone only updates the button's enabled flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.ui.create.plugins.PluginPickerState;
import com.solvino.buzzkill.ui.create.plugins.PluginPickerViewModel;

import callback.ClickHandler;
import helpers.TransitionHelper;

public final class PluginPickerFragmentBinding extends AbstractPluginPickerBinding implements ClickHandler.Listener {
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): pluginState
      flag 2 (0x4L): rebind all
    flag mapping end*/
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final ClickHandler mCallback1;

  static {
    // R.id.epoxy resolves to slot 2, which the private constructor casts to EpoxyRecyclerView.
    sViewsWithIds.put(R.id.epoxy, 2);
  }

  public PluginPickerFragmentBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The three slots are: 0 the root ConstraintLayout, 1 the add button, and 2 the list found
    // through sViewsWithIds.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
  }

  private PluginPickerFragmentBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, (EpoxyRecyclerView) bindings[2], (MaterialButton) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.addButton.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so it exists when the first full rebind attaches it to the add
    // button. It is built with this binding as its listener and with source id 1.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId) {
    // The view model is read when the click happens, so one set after the last rebind is still
    // used. With no view model the click does nothing, and sourceId is not consulted.
    final PluginPickerViewModel viewModel = mViewModel;
    if (viewModel != null) {
        // The view model hands the selected plugin to the editor.
        viewModel.confirm();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final PluginPickerState pluginState = this.mPluginState;
    boolean pluginStateButtonEnabled = false;
    // 0x6 combines the state bit with the full-rebind bit. A null state leaves
    // pluginStateButtonEnabled false, so the button is disabled.
    if ((dirtyFlags & 0x6L) != 0) {
        if (pluginState != null) {
            pluginStateButtonEnabled = pluginState.buttonEnabled;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // prepare runs before apply on the root. Both, along with the click listener, run only on
        // a full rebind, not on state or view model changes.
        TransitionHelper.prepare(this.mboundView0);
        TransitionHelper.apply(this.mboundView0, true, true);
        this.addButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.addButton.setEnabled(pluginStateButtonEnabled);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones flags with just the full-rebind bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable final Object variable) {
    if (BR.viewModel == variableId) {
      // Delegates so that the view model goes through the same store-and-mark path as a direct
      // setViewModel call.
      setViewModel((PluginPickerViewModel) variable);
      return true;
    }
    if (BR.state == variableId) {
      this.mPluginState = (PluginPickerState) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable final PluginPickerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model dirty, but no block in executeBindings tests it, so setting
      // the view model changes no view by itself. onClick reads mViewModel directly.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
