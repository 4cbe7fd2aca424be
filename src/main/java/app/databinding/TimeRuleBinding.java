/*
 * Binds a time picker screen: a TimePickerState supplies the action button's text, and a click on
 * that button calls applySchedule() on the view model. setVariable() routes the view model to
 * setViewModel() (bit 0x1) and stores the state with bit 0x2, while invalidateAll() sets full bit
 * 0x4. executeBindings() copies and clears the flags under the lock, prepares transitions and
 * attaches the click handler only on a full pass, and sets the button text when the state bit or
 * the full bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.ui.create.time.TimePickerState;
import com.solvino.buzzkill.ui.create.time.TimePickerViewModel;
import com.solvino.buzzkill.utils.holder.StringHolder;

import adapters.ViewBindingAdapters;
import callbacks.ClickHandler;
import transitions.TransitionHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TimeRuleBinding extends TimeListBaseBinding implements ClickHandler.Callback {

  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  public final MaterialButton actionButton;
  /**
   * Forwards the action button's clicks to onClick() with source id 1; it is created once and
   * attached again on each full pass.
   */
  public final ClickHandler clickHandler;

  public TimeRuleBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 root layout, 1 recycler view, 2 container, 3 action button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 4, null));
  }

  private TimeRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (EpoxyRecyclerView) bindings[1], (LinearLayout) bindings[2]);
    this.recyclerView.setTag(null);
    this.container.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton = (MaterialButton) bindings[3];
    this.actionButton.setTag(null);
    setRootTag(root);
    // The handler must exist before invalidateAll(), since the first pass attaches it to the action button.
    clickHandler = new ClickHandler(this, 1);
    invalidateAll();
  }

  // hands the picked times to the parent screen and closes the picker
  @Override
  public final void onClick(int sourceId) {
    // Reads the view model at click time, so one set after binding is still used; a null view
    // model makes the click do nothing.
    TimePickerViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // The view model passes its schedule to the parent, then sends the close event.
      viewModel.applySchedule();
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StringHolder stateButtonText = null;
    TimePickerState state = this.state;

    // Mask 0x6 is state bit 0x2 plus full bit 0x4; with a null state the text stays null and is
    // still passed to setText.
    if ((dirtyFlags & 0x6L) != 0) {
        if (state != null) {
          stateButtonText = state.title;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // These steps run only on a full pass, so a new state or view model never reattaches the
      // handler or redoes the transitions.
      TransitionHelper.prepareChild(this.recyclerView, true, false);
      TransitionHelper.prepareChild(this.container, false, true);
      TransitionHelper.prepareRoot(this.rootLayout);
      this.actionButton.setOnClickListener(this.clickHandler);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapters.setText(this.actionButton, stateButtonText);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 48 :
        this.setViewModel((TimePickerViewModel) variable);
        return true;
      case 41 :
        this.state = (TimePickerState) variable;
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
  public final void setViewModel(TimePickerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is set but executeBindings() tests no mask with it, so no view update follows from a new view
      // model.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
