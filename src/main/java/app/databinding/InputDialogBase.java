/*
 * Declares the autocomplete input dialog binding: its two buttons, the input and the title, all
 * fixed at construction, with no variables. The constructor maps its arguments to fields by
 * position.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.solvino.buzzkill.components.AnimatingTextView;

/**
 * Holds the autocomplete input dialog's two buttons, the input and the title.
 */
public abstract class InputDialogBase extends androidx.databinding.ViewDataBinding {

    public final MaterialButton negativeButton;
    public final MaterialAutoCompleteTextView inputEditText;
    public final MaterialButton positiveButton;
    public final AnimatingTextView title;

    public InputDialogBase(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton materialButton, MaterialButton materialButton2, MaterialAutoCompleteTextView inputEditText, AnimatingTextView animatingTextView) {
        // No observable local fields are tracked, so this base never triggers a rebind by itself.
        super(bindingComponent, root, 0);
        // The first button argument becomes the positive button and the second the negative, as in
        // InputDialogBaseBinding.
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
        this.inputEditText = inputEditText;
        this.title = animatingTextView;
    }
}
