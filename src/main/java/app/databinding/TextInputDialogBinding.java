/*
 * Binds no variables for a text input dialog layout: it passes its title, edit text and buttons to
 * AbstractInputDialogBinding and keeps only a dirty-flag word. invalidateAll() sets the single bit
 * 0x1 and requests a rebind, executeBindings() only clears the flags, and hasPendingBindings()
 * reports true between the two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvino.buzzkill.R;

import androidx.databinding.DataBindingComponent;

public final class TextInputDialogBinding extends AbstractInputDialogBinding {
  /**
   * Assigns each id-only view a slot in a mapBindings array: title 1, input 2, edit text 3, done
   * 4, cancel 5.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at 0, so no pass is pending until invalidateAll() is called; this constructor does not
   * call it.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.input, 2);
    sViewsWithIds.put(R.id.inputEditText, 3);
    sViewsWithIds.put(R.id.done, 4);
    sViewsWithIds.put(R.id.cancel, 5);
  }

  public TextInputDialogBinding(DataBindingComponent bindingComponent, View root, MaterialButton cancelButton,
      MaterialButton doneButton, TextInputEditText inputEditText, TextView titleView) {
    super(bindingComponent, root, cancelButton, doneButton, inputEditText, titleView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks a pending full rebind; hasPendingBindings() reports pending work while any bit is set.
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
