/*
 * Binds one button. The click listener (bit 0x1) and the text set under BR.name (bit 0x4) are
 * pushed into the button, while the payload is stored without a bit. executeBindings takes and
 * clears the flags under the lock and applies each value whose mask matches.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;

public final class SingleButtonBinding extends ClickableBinding {

  public long dirtyFlags = -1L;
  public final MaterialButton button;

  public SingleButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot is mapped, and slot 0 holds the button.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 1, null));
  }

  private SingleButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.button = (MaterialButton) bindings[0];
    this.button.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is the initial-bind bit; it lies in neither mask in executeBindings(), so a first pass with
        // nothing set applies nothing.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.clickListener == variableId) {
      clickListener = (View.OnClickListener) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.payload == variableId) {
      // The payload is stored without setting a bit or requesting a rebind, so it does not trigger
      // a pass.
      this.data = variable;
      return true;
    }
    if (BR.name == variableId) {
      text = (String) variable;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    View.OnClickListener clickListener = this.clickListener;
    String text = this.text;
    // Both masks, 0x9 and 0xc, include 0x8, so the first pass after invalidateAll sets the text
    // and the listener even when both are still null. Afterwards, setting only the listener gives
    // 0x1 & 0x9 = 0x1 and 0x1 & 0xc = 0, so only the listener is reapplied.
    long clickListenerDirty = 0x9L & dirtyFlags;

    if ((dirtyFlags & 0xcL) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, text);
    }
    if (clickListenerDirty != 0L) {
        this.button.setOnClickListener(clickListener);
    }
  }
}
