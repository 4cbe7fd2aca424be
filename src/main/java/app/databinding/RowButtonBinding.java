/*
 * Binds row_button's single MaterialButton. setVariable stores a value, sets its dirty bit and
 * schedules a rebind. executeBindings then snapshots and clears the flags, and rewrites only the
 * parts whose own bit, or the full-invalidation bit, is set.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.utils.holder.StringHolder;

import java.io.Serializable;

import adapters.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of row_button: a MaterialButton root with text, icon resource and click; the payload only travels with
 * the row. Bits: 0x1 listener, 0x2 icon, 0x4 text, 0x8 full invalidation.
 */
public final class RowButtonBinding extends ClickableTextBaseBinding {

  /**
   * The initializer runs before the constructor body, and the constructor's invalidateAll replaces
   * it with 0x8, so a new binding starts fully invalid.
   */
  public long mDirtyFlags = -1L;
  public final MaterialButton button;
  public Serializable payload;

  public RowButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 1, null));
  }

  private RowButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The row's root is the button, so it is the one view that mapBindings collects.
    this.button = (MaterialButton) bindings[0];
    this.button.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each mask joins one variable's bit with 0x8. For example, setting only the text leaves the
    // flags at 0x4, which matches 0xc but not 0x9 or 0xa, so only the text is rewritten.
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapters.setText(this.button, text);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // A null or zero icon resource unboxes to 0 and clears the icon instead of loading one.
      int iconResValue = ViewDataBinding.safeUnbox(iconRes);
      if (iconResValue != 0) {
        this.button.setIconResource(iconResValue);
      } else {
        this.button.setIcon(null);
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    switch (variableId) {
      case 11:
        this.clickListener = (View.OnClickListener) variable;
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        break;
      case 22:
        this.iconRes = (Integer) variable;
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        break;
      case 43:
        this.text = (StringHolder) variable;
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        break;
      case 31:
        this.payload = (Serializable) variable;
        // Returns before notifyChange and requestRebind, so changing the payload never redraws the
        // row.
        return true;
      default:
        // Unknown ids return false, leaving the flags unchanged and scheduling nothing.
        return false;
    }
    notifyChange();
    requestRebind();
    return true;
  }
}
