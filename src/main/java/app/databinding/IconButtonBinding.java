package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.utils.holder.StringHolder;

import adapters.ViewBindingAdapters;
import z3.c_2;
import z3.e_2;

/**
 * Bits: 0x1 listener, 0x2 icon, 0x4 text, 0x8 full invalidation; -1 forces the first pass to apply
 * all.
 */
public final class IconButtonBinding extends ClickableTextBaseBinding {

  public long mDirtyFlags = -1L;
  public final MaterialButton button;

  public IconButtonBinding(c_2 bindingComponent, View root) {
    this(bindingComponent, root, e_2.h(root, 1, null));
  }

  private IconButtonBinding(c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.button = (MaterialButton) bindings[0];
    this.button.setTag(null);
    l(root);
    f();
  }

  @Override
  public final void c() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    Integer iconRes = this.iconRes;
    StringHolder text = this.text;
    int iconResValue = 0;
    if ((dirtyFlags & 0xaL) != 0) {
      // Unboxes the icon id only when needed; a null icon yields whatever e_2.j returns for null.
      iconResValue = e_2.j(iconRes);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapters.setText(this.button, text);
    }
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
  public final void f() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    i();
  }

  @Override
  public final boolean e() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean m(int variableId, Object variable) {
    switch(variableId) {
      case 11 :
        this.clickListener = (View.OnClickListener) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        b();
        i();
        return true;
      case 22 :
        this.iconRes = (Integer) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        b();
        i();
        return true;
      case 43 :
        this.text = (StringHolder) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        b();
        i();
        return true;
    }
    return false;
  }
}
