/*
 * Implements the binding contract for an input dialog with no bound expressions. setVariable
 * accepts every id and stores nothing, and executeBindings only clears the dirty flags, so binding
 * passes in this class never update the views handed to the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.components.AnimatingTextView;
import androidx.databinding.DataBindingComponent;

public final class InputDialogBinding2 extends InputDialogBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.input, 2);
        viewIds.put(R.id.inputEditText, 3);
        viewIds.put(R.id.done, 4);
        viewIds.put(R.id.cancel, 5);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll(). As a result,
     * hasPendingBindings() stays false until invalidateAll() sets bit 1.
     */
    public long dirtyFlags;

    public InputDialogBinding2(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton, TextInputEditText inputEditText, AnimatingTextView titleView) {
        super(bindingComponent, root, firstButton, secondButton, inputEditText, titleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
