/*
 * Binding with no bound variables whose methods branch on switchId. Each branch does the same
 * work, so the result is the same for every id.
 */
package app.databinding;

import android.view.View;

public final class SwitchBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings is false
   * until invalidateAll sets bit 0x1.
   */
  public long dirtyFlags;
  public final int switchId;
  public final View boundView;

  public SwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View boundView, int switchId) {
    super(bindingComponent, root, 0);
    this.switchId = switchId;
    this.boundView = boundView;
  }

  @Override
  public final void invalidateAll() {
    switch (switchId) {
      case 0:
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
        return;
      default:
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
        return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    switch (switchId) {
      case 0: {
        boolean pending;
        synchronized(this) {
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
      }
      default: {
        boolean pending;
        synchronized(this) {
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
      }
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id is reported as handled, and the value is not stored.
    switch (switchId) {
      case 0:
        return true;
      default:
        return true;
    }
  }

  @Override
  public final void executeBindings() {
    // A pass only clears the flags; no view is updated.
    switch (switchId) {
      case 0:
        synchronized(this) {
            dirtyFlags = 0L;
            return;
        }
      default:
        synchronized(this) {
            dirtyFlags = 0L;
            return;
        }
    }
  }
}
