/*
 * Abstract base for icon-and-label bindings. It holds the two views and the variable fields that a
 * subclass's setVariable() fills and its executeBindings() reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import icons.ImageSource;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  /**
   * In CardItemBinding3 this field holds the BR.textColor value.
   */
  public Integer mIconSize;

  public String mLabel;

  public ImageSource mModel;

  public Boolean mSelected;

  public View.OnClickListener mClick;

  public IconTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.label = label;
  }
}
