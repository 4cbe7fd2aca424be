/*
 * Abstract base that holds a dialog's two buttons, its text input and its animated title.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvino.buzzkill.components.AnimatingTextView;

public abstract class InputDialogBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int FLAG;
    public final MaterialButton negativeButton;
    public final TextInputEditText inputEditText;
    public final MaterialButton positiveButton;
    public final AnimatingTextView title;

    static {
        FLAG = 0;
    }

    /**
     * The first button argument becomes positiveButton and the second becomes negativeButton, so
     * callers must pass them in that order. The 0 passed up registers no observable local fields.
     */
    public InputDialogBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton materialButton, MaterialButton materialButton2, TextInputEditText textInputEditText, AnimatingTextView animatingTextView) {
        super(bindingComponent, root, 0);
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
        this.inputEditText = textInputEditText;
        this.title = animatingTextView;
    }
}
