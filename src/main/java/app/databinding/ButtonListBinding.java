/*
 * Abstract base for list bindings that share a back button, a container and a recycler view.
 * Subclasses pick these views out of their mapped arrays and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public final MaterialButton back;

  public final LinearLayout container;

  public final EpoxyRecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public ButtonListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      MaterialButton back, EpoxyRecyclerView recyclerView, LinearLayout container) {
    // 0 is the number of observed fields, so the base registers no change listeners for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.recyclerView = recyclerView;
    this.container = container;
  }
}
