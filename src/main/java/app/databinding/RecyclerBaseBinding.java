/*
 * Holds the single EpoxyRecyclerView of a list layout, assigned once in the constructor; it binds
 * no variables and tracks no observable fields, leaving the dirty flags to subclasses.
 */
package app.databinding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

  public static final int sRootViewId;

  public final EpoxyRecyclerView recyclerView;
  static {
      sRootViewId = 0;
  }

  public RecyclerBaseBinding(DataBindingComponent bindingComponent, View root,
        EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
