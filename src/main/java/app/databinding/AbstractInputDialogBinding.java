/*
 * Base type of an input dialog binding. It keeps final references to its cancel and save buttons,
 * its text field and its error text view, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractInputDialogBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView errorView;

  public AbstractInputDialogBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final MaterialButton cancelButton,
      @NonNull final MaterialButton saveButton, @NonNull final TextInputEditText inputField,
      @NonNull final TextView errorView) {
    // The zero is the local field count, so the base binding watches no observables for this
    // layout and changes reach the views only through rebinds.
    super(bindingComponent, root, 0);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.inputField = inputField;
    this.errorView = errorView;
  }
}
