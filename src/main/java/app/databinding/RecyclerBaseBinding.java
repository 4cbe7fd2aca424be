package app.databinding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import z3.c_2;
import z3.e_2;

/**
 * Base for a layout whose only view is an Epoxy recycler view.
 */
public abstract class RecyclerBaseBinding extends e_2 {

  public static final int sRootViewId;

  public final EpoxyRecyclerView recyclerView;
  static {
      sRootViewId = 0;
  }

  public RecyclerBaseBinding(c_2 bindingComponent, View root,
        EpoxyRecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
