/*
 * Declares icon, text and click-listener variables for a clickable layout and passes the
 * observable-field count straight to ViewDataBinding; a subclass binds them.
 */
package app.databinding;

import android.view.View;

import com.solvino.buzzkill.utils.holder.StringHolder;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBaseBinding extends ViewDataBinding {

  public Integer iconRes;
  public StringHolder text;
  public View.OnClickListener clickListener;
  public ClickableTextBaseBinding(Object bindingComponent, View root,
        int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

}
