/*
 * Shared base for bindings whose layout binds no variable. The constructor links the binding to
 * its root and marks it pending, and the flag methods then only track whether that rebind has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts that bind no variable: the binding only links its root; 0x1 is the
 * full-invalidation bit.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {
  public long mDirtyFlags;

  protected RootOnlyBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Drops the tag the layout carried at inflation before setRootTag links this binding to the
    // root.
    root.setTag(null);
    setRootTag(root);
    // Because the binding starts pending, the first executePendingBindings call runs
    // executeBindings, which clears the flag.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
