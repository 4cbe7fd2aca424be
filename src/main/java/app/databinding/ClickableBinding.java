/*
 * Holds the text, click listener and payload that subclasses such as SingleButtonBinding store in
 * setVariable.
 */
package app.databinding;

import android.view.View;

public abstract class ClickableBinding extends androidx.databinding.ViewDataBinding {

  public String text;
  public View.OnClickListener clickListener;
  public Object data;


  public ClickableBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

}
