/*
 * Binds one Spanned value to a single AnimatingTextView. setVariable() stores the text and sets
 * dirty bit 0x1, while invalidateAll() sets bit 0x2. executeBindings() copies and clears the bits
 * under the lock, then pushes the text to the view when either bit is set. The constructor maps
 * the one tagged view, registers the binding on the root and requests a full first pass.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvino.buzzkill.components.AnimatingTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AnimatingTextBinding extends ViewDataBinding {

  public Spanned spannedText;
  /**
   * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x2 before
   * any bind runs.
   */
  public long mDirtyFlags = -1L;
  public final AnimatingTextView animatedText;

  public AnimatingTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 1, null));
  }

  private AnimatingTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.animatedText = (AnimatingTextView) bindings[0];
    this.animatedText.setTag(null);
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
    Spanned spannedText = this.spannedText;
    // Mask 0x3 joins the text bit 0x1 and the full bit 0x2, so either a new text or a full
    // invalidation rewrites the view.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.animatedText, spannedText);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the full bit is set; the OR in setVariable() adds 0x1 on later text changes.
        mDirtyFlags = 0x2L;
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
      // Any other id falls through and returns false, telling the caller this layout has no such
      // variable.
      case 47 :
        this.spannedText = (Spanned) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
        return true;
    }
    return false;
  }
}
