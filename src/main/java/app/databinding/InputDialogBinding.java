/*
 * Binding for an input dialog that has no bound variables. setVariable accepts every id, and a
 * pass only clears the flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.components.AnimatingTextView;

public final class InputDialogBinding extends InputDialogBase {

  /**
   * Maps the dialog's view ids to slots 1 to 5.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title, 1);
    viewIds.put(R.id.input, 2);
    viewIds.put(R.id.inputEditText, 3);
    viewIds.put(R.id.done, 4);
    viewIds.put(R.id.cancel, 5);
  }

  public long dirtyFlags;

  public InputDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton cancelButton,
      MaterialButton doneButton, MaterialAutoCompleteTextView inputEditText, AnimatingTextView title) {
    super(bindingComponent, root, cancelButton, doneButton, inputEditText, title);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 makes hasPendingBindings report true until the next executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value, so every variable is reported as handled.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
      return;
    }
  }
}
