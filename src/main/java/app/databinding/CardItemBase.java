/*
 * Declares the card binding's four views, fixed at construction, and six variables: image source,
 * payload, text, click listener, icon resource and string holder. This base writes nothing to the
 * views; a concrete subclass does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvino.buzzkill.utils.holder.StringHolder;

import java.io.Serializable;

import icons.ImageSource;

/**
 * Holds the summary card's image, icon, title and subtitle views and its row values.
 */
public abstract class CardItemBase extends androidx.databinding.ViewDataBinding {

  public final ImageView imageView;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;
  public ImageSource imageSource;
  public Serializable data;
  public String text;
  public View.OnClickListener clickListener;
  public Integer iconRes;
  public StringHolder holder;

  public CardItemBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView,
      ImageView iconView, TextView titleView, TextView subtitleView) {
    // Zero observable local fields, so nothing here triggers a rebind when a variable object
    // changes.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
