package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Binds a single button's text and click listener.
 */
public final class SingleButtonBinding extends ClickableBinding {

  public long dirtyFlags = -1L;
  public final MaterialButton button;

  public SingleButtonBinding(z3.c_2 bindingComponent, View root) {
    this(bindingComponent, root, z3.e_2.h(root, 1, null));
  }

  private SingleButtonBinding(z3.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.button = (MaterialButton) bindings[0];
    this.button.setTag(null);
    l(root);
    f();
  }

  @Override
  public final void f() {
    synchronized(this) {
        // 0x8 is the initial-bind bit; it lies in neither mask in c(), so a first pass with
        // nothing set applies nothing.
        dirtyFlags = 0x8L;
    }
    i();
  }

  @Override
  public final boolean e() {
    synchronized(this) {
        if (dirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean m(int variableId, Object variable) {
    if (11 == variableId) {
      clickListener = (View.OnClickListener) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      b();
      i();
      return true;
    }
    if (31 == variableId) {
      // The data variable sets no dirty bit and causes no rebind.
      this.data = variable;
      return true;
    }
    if (28 == variableId) {
      text = (String) variable;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      b();
      i();
      return true;
    }
    return false;
  }

  @Override
  public final void c() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    View.OnClickListener clickListener = this.clickListener;
    String text = this.text;
    // 0x9 is the listener bit 0x1 plus the initial bit 0x8.
    long clickListenerDirty = 0x9L & dirtyFlags;

    // 0xc is the text bit 0x4 plus the initial bit 0x8, so the text is set on the first pass.
    if ((dirtyFlags & 0xcL) != 0L) {
        a4.c_2.a(this.button, text);
    }
    if (clickListenerDirty != 0L) {
        this.button.setOnClickListener(clickListener);
    }
  }
}
