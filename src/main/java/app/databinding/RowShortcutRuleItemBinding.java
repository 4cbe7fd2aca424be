/*
 * Binds one rule of the shortcut list to a CheckBox. setVariable stores the name, checked state or
 * listener, sets its bit and schedules a rebind, and executeBindings then applies only the changed
 * parts. Setting the payload returns true without marking anything or redrawing.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.io.Serializable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of row_shortcut_rule_item: one rule as a CheckBox with its name, checked state and listener; the payload
 * only travels with the row. Bits: 0x1 checked, 0x2 name, 0x4 listener, 0x8 full invalidation.
 */
public final class RowShortcutRuleItemBinding extends ViewDataBinding {

  public final CheckBox checkBox;
  /**
   * Starts at 0 because the constructor never invalidates, so nothing shows until a variable is
   * set or invalidateAll runs.
   */
  public long mDirtyFlags;
  public Serializable payload;
  public Boolean checked;
  public String name;
  public CompoundButton.OnCheckedChangeListener listener;

  public RowShortcutRuleItemBinding(DataBindingComponent bindingComponent, View root, CheckBox checkBox) {
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.checkBox, name);
    }
    // Checked state and listener share one branch (0x1, 0x4 and 0x8 together). Setting only the
    // listener, which gives flags 0x4, still rewrites the checked state.
    if ((dirtyFlags & 0xdL) != 0) {
      // The listener is attached after the checked state is written, so binding does not report a change.
      this.checkBox.setOnCheckedChangeListener(null);
      // A null checked value unboxes to false.
      this.checkBox.setChecked(ViewDataBinding.safeUnbox(checked));
      this.checkBox.setOnCheckedChangeListener(listener);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 31:
        this.payload = (Serializable) variable;
        return true;
      case 9:
        this.checked = (Boolean) variable;
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        break;
      case 28:
        this.name = (String) variable;
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        break;
      case 26:
        this.listener = (CompoundButton.OnCheckedChangeListener) variable;
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        break;
      default:
        // Unknown ids return false, leaving the flags unchanged and scheduling no rebind.
        return false;
    }
    notifyChange();
    requestRebind();
    return true;
  }
}
