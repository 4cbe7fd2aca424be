/*
 * Wraps the binding of component_keyword_dialog. inflate creates the underlying
 * InputDialogBinding2 with no parent, and the constructor copies its views into fields named for
 * the keyword dialog. getRoot returns that binding's root for display.
 */
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.InputDialogBinding2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.components.AnimatingTextView;

/**
 * The views of component_keyword_dialog under the names the keyword dialog reads, taken from the
 * binding the mapper makes for that layout (which hands the cancel view in first).
 */
public final class ComponentKeywordDialogBinding {

  public final InputDialogBinding2 binding;
  public final AnimatingTextView title;
  public final TextInputEditText inputEditText;
  public final MaterialButton cancelButton;
  public final MaterialButton confirmButton;

  private ComponentKeywordDialogBinding(InputDialogBinding2 binding) {
    this.binding = binding;
    title = binding.title;
    inputEditText = binding.inputEditText;
    // The first button is stored in the binding as positiveButton, so cancel reads from
    // positiveButton and confirm reads from negativeButton.
    cancelButton = binding.positiveButton;
    confirmButton = binding.negativeButton;
  }

  public static ComponentKeywordDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is left detached and gets no layout
    // params from a container.
    return new ComponentKeywordDialogBinding(
        DataBindingUtil.inflate(inflater, R.layout.component_keyword_dialog, null, false));
  }

  public View getRoot() {
    return binding.getRoot();
  }
}
