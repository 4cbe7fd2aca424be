/*
 * Binding for the title edit dialog that binds no data. Its only flag is the full-rebind bit, and
 * executeBindings just clears it. setVariable returns true for any id, so passing a variable never
 * reports failure and never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.R;

public final class EditTitleDialogBinding extends AbstractTitleEditBinding {
  /**
   * Maps five view ids in the layout to binding slot indices 1 through 5.
   */
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /* flag mapping
      flag 0 (0x1L): rebind all
    flag mapping end*/
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.startInput, 2);
    sViewsWithIds.put(R.id.done, 3);
    sViewsWithIds.put(R.id.delete, 4);
    sViewsWithIds.put(R.id.cancel, 5);
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag is all a rebind does here. Afterwards hasPendingBindings reports false
    // until invalidateAll sets 0x1 again.
    synchronized(this) {
      mDirtyFlags = 0;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable final Object variable) {
      // Returns true for every id without reading or storing the value.
      return true;
  }

  public EditTitleDialogBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final MaterialButton doneButton, @NonNull final MaterialButton deleteButton,
      @NonNull final MaterialButton cancelButton, @NonNull final MaterialButton saveButton,
      @NonNull final TextView titleView) {
    // The views arrive ready-made and invalidateAll is not called, so mDirtyFlags starts at 0 and
    // no bind is pending.
    super(bindingComponent, root, doneButton, deleteButton, cancelButton, saveButton, titleView);
  }
}
