/*
 * Exposes row_small_title's root as title. RootOnlyBinding links the binding to that root and
 * marks it pending, and the constructor casts it to TextView, throwing otherwise.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of row_small_title: the layout binds no variable, so the binding only links its root (a TextView).
 */
public final class RowSmallTitleBinding extends RootOnlyBinding {

  public final android.widget.TextView title;

  public RowSmallTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.title = (android.widget.TextView) root;
  }
}
