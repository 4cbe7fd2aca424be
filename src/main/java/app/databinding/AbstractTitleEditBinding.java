/*
 * Base type of a title editing dialog binding. It keeps final references to four action buttons
 * and a title view. EditTitleDialogBinding passes them straight through and binds no data to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractTitleEditBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleView;

  public AbstractTitleEditBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final MaterialButton doneButton,
      @NonNull final MaterialButton deleteButton, @NonNull final MaterialButton cancelButton,
      @NonNull final MaterialButton saveButton, @NonNull final TextView titleView) {
    // Zero local fields, so no observable values feed changes into this binding.
    super(bindingComponent, root, 0);
    this.doneButton = doneButton;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }
}
