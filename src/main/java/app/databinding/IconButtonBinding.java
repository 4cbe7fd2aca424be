/*
 * Binds a click listener, an icon resource id and a StringHolder text to one MaterialButton. Each
 * case in setVariable() stores its value and ORs one dirty bit (0x1 listener, 0x2 icon, 0x4 text),
 * and invalidateAll() sets only 0x8. executeBindings() copies and clears the bits under the lock,
 * then applies each value whose own bit or the 0x8 bit is set, so a full pass rewrites all three.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.utils.holder.StringHolder;

import adapters.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IconButtonBinding extends ClickableTextBaseBinding {

  public long mDirtyFlags = -1L;
  public final MaterialButton button;

  public IconButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 1, null));
  }

  private IconButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.button = (MaterialButton) bindings[0];
    this.button.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    Integer iconRes = this.iconRes;
    StringHolder text = this.text;
    int iconResValue = 0;
    // Mask 0xa is icon bit 0x2 plus full bit 0x8; e.g. after only setVariable(43, ...) the flags
    // are 0x4, so both this unboxing and the icon update below are skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      // Unboxes the icon id only when needed; a null icon yields whatever ViewDataBinding.j returns for null.
      iconResValue = ViewDataBinding.safeUnbox(iconRes);
    }
    // Mask 0xc covers text bit 0x4 and full bit 0x8.
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapters.setText(this.button, text);
    }
    // Mask 0x9 is listener bit 0x1 plus full bit 0x8; a null listener is passed on as well and
    // replaces any earlier one.
    if ((dirtyFlags & 0x9L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // a zero resource id clears the icon
      if (iconResValue != 0) {
        this.button.setIconResource(iconResValue);
      } else {
        this.button.setIcon(null);
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Each case id is a binding variable id; an unknown id falls through and returns false.
      case 11 :
        this.clickListener = (View.OnClickListener) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
        return true;
      case 22 :
        this.iconRes = (Integer) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
        return true;
      case 43 :
        this.text = (StringHolder) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
        return true;
    }
    return false;
  }
}
