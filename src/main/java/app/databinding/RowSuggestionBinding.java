/*
 * Exposes row_suggestion's root as container. RootOnlyBinding links the binding to that root and
 * marks it pending, and the constructor casts the same view to ConstraintLayout, throwing
 * otherwise.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of row_suggestion: the layout binds no variable, so the binding only links its root (a ConstraintLayout).
 */
public final class RowSuggestionBinding extends RootOnlyBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public RowSuggestionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) root;
  }
}
