/*
 * Binds a ShortcutState onto a scrolling input screen: only the done button's enabled state comes
 * from data, while a full invalidation also prepares the scroll view and container for
 * transitions. setVariable() stores the state with dirty bit 0x2 and accepts a ShortcutViewModel
 * without binding it; invalidateAll() sets full bit 0x4. executeBindings() copies and clears the
 * bits under the lock and applies only what they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.ui.shortcut.ShortcutViewModel;

import shortcut.ShortcutState;
import transitions.TransitionHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ShortcutBinding extends ScrollableInputBinding {

  /**
   * Maps ids of views that carry no binding tag to their slots in the mapBindings array, here
   * slots 3 to 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input, 3);
    sViewsWithIds.put(R.id.inputEditText, 4);
    sViewsWithIds.put(R.id.rules, 5);
  }
  public long mDirtyFlags = -1L;
  public final LinearLayout container;

  public ShortcutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
  }

  private ShortcutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 0 scroll view, 1 container, 2 done button, 3 input layout, 4 edit text, 5 rules
    // list.
    super(bindingComponent, root,
        (NestedScrollView) bindings[0], (TextInputEditText) bindings[4], (EpoxyRecyclerView) bindings[5], (MaterialButton) bindings[2]);
    TextInputLayout inputLayout = (TextInputLayout) bindings[3];
    this.scrollView.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.doneButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShortcutState state = this.state;
    boolean stateDoneEnabled = false;

    // Mask 0x6 is state bit 0x2 plus full bit 0x4; a null state leaves doneEnabled false, so the
    // button is disabled.
    if ((dirtyFlags & 0x6L) != 0) {
      if (state != null) {
        stateDoneEnabled = state.doneEnabled;
      }
    }
    // Only a full invalidation prepares the transitions, so setting a new state alone never redoes
    // them.
    if ((dirtyFlags & 0x4L) != 0) {
      TransitionHelper.prepareRoot(this.scrollView);
      TransitionHelper.prepareChild(this.container, true, true);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.doneButton.setEnabled(stateDoneEnabled);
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
        // accepted but not bound in this layout
        ShortcutViewModel vm = (ShortcutViewModel) variable;
        return true;
      // Any id other than 48 or 41 falls through and returns false.
      case 41 :
        this.state = (ShortcutState) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
        return true;
    }
    return false;
  }
}
