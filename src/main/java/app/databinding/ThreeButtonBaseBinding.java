/*
 * Holds the positive, negative and neutral buttons of a three-button layout, assigned once in the
 * constructor; it binds no variables, tracks no observable fields and leaves rebinding to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeButtonBaseBinding extends ViewDataBinding {

  public static final int sRootViewId;

  public final MaterialButton positiveButton;
  public final MaterialButton negativeButton;
  public final MaterialButton neutralButton;
  static {
      sRootViewId = 0;
  }

  /**
   * All three parameters share one type, so the order positive, negative, neutral must match the
   * caller's.
   */
  public ThreeButtonBaseBinding(DataBindingComponent bindingComponent, View root,
        MaterialButton positiveButton, MaterialButton negativeButton,
        MaterialButton neutralButton) {
    super(bindingComponent, root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
  }
}
