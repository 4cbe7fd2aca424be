/*
 * Binds no variables for a time range dialog: it passes its title and buttons to
 * DialogButtonsBinding and only tracks whether a rebind is pending. invalidateAll() sets bit 0x1
 * and requests a rebind, and executeBindings() just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.R;

import androidx.databinding.DataBindingComponent;

public final class TimeRangeDialogBinding extends DialogButtonsBinding {
  /**
   * Gives each id-only view a mapBindings slot: title 1, start input 2, end input 3, done 4,
   * delete 5, cancel 6; the start and end inputs get no field in this class.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Stays 0 until invalidateAll() is called; the constructor does not request a first pass.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.startInput, 2);
    sViewsWithIds.put(R.id.endInput, 3);
    sViewsWithIds.put(R.id.done, 4);
    sViewsWithIds.put(R.id.delete, 5);
    sViewsWithIds.put(R.id.cancel, 6);
  }

  public TimeRangeDialogBinding(DataBindingComponent bindingComponent, View root, MaterialButton doneButton,
      MaterialButton deleteButton, MaterialButton cancelButton, MaterialButton positiveButton,
      MaterialButton negativeButton, TextView titleView) {
    super(bindingComponent, root, doneButton, deleteButton, cancelButton, positiveButton, negativeButton, titleView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int localFieldId, Object variable) {
    // this layout binds no variables, so every variable is accepted
    switch (localFieldId)
    {
      default: 
      return true;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
