/*
 * Declares a tint colour and a label as variables with abstract setters, so a subclass binds them
 * and sets its own dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TintedLabelBaseBinding extends ViewDataBinding {

  public static final int sRootViewId;

  public Integer tintColor;
  public String label;

  public abstract void setTintColor(Integer tintColor);

  public abstract void setLabel(String label);

  static {
      sRootViewId = 0;
  }

  public TintedLabelBaseBinding(Object bindingComponent, View root,
        int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
