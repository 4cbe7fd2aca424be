/*
 * Binds a rule summary row directly on ViewDataBinding. Six variables feed six views: four text
 * views, the icon image and the arrow's visibility. setVariable stores a value, sets its bit and
 * requests a rebind. executeBindings snapshots and clears the bits, then updates only the views
 * whose mask matches. Bit 0x40 is the full-rebind bit and appears in every mask, so invalidateAll
 * refreshes every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.ViewBindingAdapters;
import com.solvino.buzzkill.BR;

public final class RuleSummaryItemBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  public Integer count;

  @Nullable
  public String label;

  @Nullable
  public String text;

  @Nullable
  public String hint;

  @Nullable
  public String title;

  /**
   * Controls the arrow's visibility; null is bound as false.
   */
  @Nullable
  public Boolean enabled;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelView;

  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): count
      flag 2 (0x4L): label
      flag 3 (0x8L): enabled
      flag 4 (0x10L): text
      flag 5 (0x20L): hint
      flag 6 (0x40L): rebind all
    flag mapping end*/
  public long mDirtyFlags;

  @NonNull
  public final TextView titleView;

  public RuleSummaryItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The seven slots are: 0 the root ConstraintLayout, 1 the icon, 2 the title, 3 the subtitle, 4
    // the label, 5 the detail and 6 the arrow. These match the casts in the private constructor.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null));
  }

  private RuleSummaryItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, 0);
    this.detailView = (TextView) bindings[5];
    this.iconView = (ImageView) bindings[1];
    this.arrowView = (ImageView) bindings[6];
    this.subtitleView = (TextView) bindings[3];
    this.labelView = (TextView) bindings[4];
    // The -1 is replaced by 0x40 when invalidateAll runs at the end of the constructor.
    this.mDirtyFlags = -1L;
    this.detailView.setTag(null);
    this.iconView.setTag(null);
    this.arrowView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    // Requests the first full bind, so every view receives its variable, nulls included.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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
  public final boolean setVariable(int variableId, @Nullable final Object variable) {
    // The ids do not follow the field names: BR.appName sets title, BR.iconColor sets count,
    // BR.title sets label, BR.showImage sets enabled, BR.description sets text and BR.time sets
    // hint. A value of the wrong type throws ClassCastException, and an unknown id returns false.
    if (BR.appName == variableId) {
      this.title = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.iconColor == variableId) {
      this.count = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.title == variableId) {
      this.label = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.showImage == variableId) {
      this.enabled = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.description == variableId) {
      this.text = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.time == variableId) {
      this.hint = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps any bit set during the view updates for the next pass.
      mDirtyFlags = 0;
    }
    final String title = this.title;
    final Integer count = this.count;
    final String label = this.label;
    final Boolean enabled = this.enabled;
    final String text = this.text;
    final String hint = this.hint;
    // safeUnbox turns a null count into 0. Without bit 0x2 or 0x40 the value is 0 and unused.
    int countBinding = (dirtyFlags & 0x42L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(count) : 0;
    boolean enabledBinding = false;
    if ((dirtyFlags & 0x48L) != 0) {
        enabledBinding = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, text);
    }
    // Example: setVariable(BR.iconColor, 7) sets 0x2, so dirtyFlags is 0x2. Only mask 0x42
    // matches, so iconView receives 7 and every text view is left alone.
    if ((dirtyFlags & 0x42L) != 0) {
        ViewBindingAdapters.setImageRes(this.iconView, countBinding);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        // A null or false enabled passes false here.
        ViewBindingAdapters.setVisible(this.arrowView, enabledBinding);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // hint goes to subtitleView, and label goes to labelView below.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, hint);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
    }
  }
}
