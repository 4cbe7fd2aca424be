/*
 * Holds the title and five button views of a dialog layout, all assigned once in the constructor;
 * it binds nothing itself and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

  public static final int sRootViewId;

  public final MaterialButton doneButton;
  public final MaterialButton deleteButton;
  public final MaterialButton cancelButton;
  public final MaterialButton positiveButton;
  public final MaterialButton negativeButton;
  public final TextView titleView;
  static {
      sRootViewId = 0;
  }

  /**
   * Callers pass views already located, in the order done, delete, cancel, positive, negative,
   * then title; the five buttons share one type, so a swapped argument still compiles and binds
   * the wrong button.
   */
  public DialogButtonsBinding(DataBindingComponent bindingComponent, View root,
        MaterialButton doneButton, MaterialButton deleteButton,
        MaterialButton cancelButton, MaterialButton positiveButton, MaterialButton negativeButton,
        TextView titleView) {
    super(bindingComponent, root, 0);
    this.doneButton = doneButton;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
  }
}
