/*
 * Binds a String label to a TextView and an Integer colour as the background tint of a second
 * view. setLabel() ORs bit 0x1 and setTintColor() ORs bit 0x2, each then notifying and requesting
 * a rebind; setVariable() routes ids 47 and 12 to them, and invalidateAll() sets full bit 0x4.
 * executeBindings() copies and clears the flags under the lock, then applies the tint and the
 * label whose own bit or the full bit is set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TintedLabelBinding extends TintedLabelBaseBinding {

  /**
   * Starts at -1, but the constructor's invalidateAll() narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;
  public final View tintView;
  public final TextView labelView;

  public TintedLabelBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 root frame, 1 tint view, 2 label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 3, null));
  }

  private TintedLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    this.tintView = (View) bindings[1];
    this.tintView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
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
    String label = this.label;
    Integer tintColor = this.tintColor;
    // background tint lists need API 21
    if ((dirtyFlags & 0x6L) != 0 && ViewDataBinding.SDK_INT >= 21) {
      // ColorStateList.valueOf takes an int, so a null tintColor clears the tint instead.
      this.tintView.setBackgroundTintList(tintColor == null ? null : ColorStateList.valueOf(tintColor));
    }
    // Mask 0x5 is label bit 0x1 plus full bit 0x4; e.g. after setLabel() alone the flags are 0x1,
    // so only the label is rewritten and the tint is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, label);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      case 47 :
        this.setLabel((String) variable);
        return true;
      case 12 :
        this.setTintColor((Integer) variable);
        return true;
    }
    // Any other id falls through and returns false.
    return false;
  }

  @Override
  public final void setTintColor(Integer tintColor) {
    this.tintColor = tintColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setLabel(String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
