package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvino.buzzkill.ui.components.AnimatingTextView;

import z3.c_2;
import z3.e_2;

/**
 * Binding for a single animating text view; bit 0x1 is the text, 0x2 full invalidation.
 */
public final class AnimatingTextBinding extends e_2 {

  public Spanned spannedText;
  public long mDirtyFlags = -1L;
  public final AnimatingTextView animatedText;

  public AnimatingTextBinding(c_2 bindingComponent, View root) {
    this(bindingComponent, root, e_2.h(root, 1, null));
  }

  private AnimatingTextBinding(c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.animatedText = (AnimatingTextView) bindings[0];
    this.animatedText.setTag(null);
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
    Spanned spannedText = this.spannedText;
    // 0x3 applies the text on a text change or a full rebind, including a null text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.animatedText, spannedText);
    }
  }

  @Override
  public final void f() {
    synchronized(this) {
        // Only the full bit is set; the OR in m() adds 0x1 on later text changes.
        mDirtyFlags = 0x2L;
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
      case 47 :
        this.spannedText = (Spanned) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        b();
        i();
        return true;
    }
    return false;
  }
}
