/*
 * Binds dialog_location_permission, which has no variables. The three buttons come from the base
 * class, and the methods here only track whether a rebind is pending: invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_location_permission: three buttons found by id (foreground access, background access,
 * cancel). The layout has no variables; 0x1 is the full-invalidation bit.
 */
public final class DialogLocationPermissionBinding extends ThreeButtonBaseBinding {

  /**
   * Maps each button's view id to its slot among the bound views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cancel, 1);
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.foreground, 3);
  }

  public long mDirtyFlags;

  public DialogLocationPermissionBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton positiveButton, MaterialButton negativeButton, MaterialButton neutralButton) {
    super(bindingComponent, root, positiveButton, negativeButton, neutralButton);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There is nothing to write to the views, so a rebind only clears the pending state.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Every variable id is rejected, as the layout declares none.
    return false;
  }
}
