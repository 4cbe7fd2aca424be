/*
 * Binds row_centered_title's title from a string resource id. setVariable accepts only BR.title:
 * it stores the id, sets bit 0x1 and schedules a rebind. executeBindings then writes the text when
 * that bit or the full-invalidation bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvino.buzzkill.BR;

/**
 * Binding of row_centered_title: a title given as a string resource. Bits: 0x1 title, 0x2 full invalidation.
 */
public final class RowCenteredTitleBinding extends ViewDataBinding {

  public final ConstraintLayout container;
  public final TextView title;
  /**
   * Starts at 0 because the constructor never invalidates, so nothing is written until the title
   * is set or invalidateAll runs.
   */
  public long mDirtyFlags;
  public Integer titleRes;

  public RowCenteredTitleBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
      TextView title) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.title = title;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      int titleValue = ViewDataBinding.safeUnbox(titleRes);
      // A null or 0 id unboxes to 0 and leaves the previous text in place rather than clearing it.
      if (titleValue != 0) {
        this.title.setText(titleValue);
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.title == variableId) {
      this.titleRes = (Integer) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    return false;
  }
}
