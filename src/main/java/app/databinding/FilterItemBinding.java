/*
 * Binds a row of three numbered sets of views, each with a button, a label and an icon, plus a
 * spacer. setVariable stores a value into one of the inherited fields and sets its bit.
 * executeBindings then snapshots and clears the bits and updates only the views whose masks match.
 * Every mask also contains the full-rebind bit 0x400, so invalidateAll refreshes everything at
 * once. Visibility flags are unboxed with null treated as false, and text goes through
 * ViewBindingAdapters.setTextHolder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.utils.holder.StringHolder;

import adapters.ViewBindingAdapters;

public final class FilterItemBinding extends ActionRowBinding {
  /**
   * Gives the barrier and spacer1 views slot indices 11 and 12.
   */
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /* flag mapping
      flag 0 (0x1L): thirdClickListener
      flag 1 (0x2L): firstVisible
      flag 2 (0x4L): thirdVisible
      flag 3 (0x8L): thirdText
      flag 4 (0x10L): firstText
      flag 5 (0x20L): iconVisible
      flag 6 (0x40L): secondClickListener
      flag 7 (0x80L): firstClickListener
      flag 8 (0x100L): secondVisible
      flag 9 (0x200L): secondText
      flag 10 (0x400L): rebind all
    flag mapping end*/
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.barrier, 11);
    sViewsWithIds.put(R.id.spacer1, 12);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means a variable set during the view
    // updates keeps its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final View.OnClickListener thirdClickListener = this.thirdClickListener;
    final Boolean firstVisible = this.firstVisible;
    final Boolean thirdVisible = this.thirdVisible;
    final StringHolder thirdText = this.thirdText;
    final StringHolder firstText = this.firstText;
    final Boolean iconVisible = this.iconVisible;
    final View.OnClickListener secondClickListener = this.secondClickListener;
    final View.OnClickListener firstClickListener = this.firstClickListener;
    final Boolean secondVisible = this.secondVisible;
    final StringHolder secondText = this.secondText;
    // These default to false and are overwritten only when the matching bit or the full-rebind bit
    // is set. A null Boolean also unboxes to false.
    boolean firstVisibleBinding = false;
    boolean thirdVisibleBinding = false;
    boolean iconVisibleBinding = false;
    boolean secondVisibleBinding = false;
    if ((dirtyFlags & 0x402L) != 0) {
        firstVisibleBinding = androidx.databinding.ViewDataBinding.safeUnbox(firstVisible);
    }
    if ((dirtyFlags & 0x404L) != 0) {
        thirdVisibleBinding = androidx.databinding.ViewDataBinding.safeUnbox(thirdVisible);
    }
    // iconVisible, set through BR.showGroup, decides whether the third button and the spacer show;
    // it does not touch the icon views.
    if ((dirtyFlags & 0x420L) != 0) {
        iconVisibleBinding = androidx.databinding.ViewDataBinding.safeUnbox(iconVisible);
    }
    if ((dirtyFlags & 0x500L) != 0) {
        secondVisibleBinding = androidx.databinding.ViewDataBinding.safeUnbox(secondVisible);
    }
    // Each listener is set only when its own bit or a full rebind is pending. A null listener
    // removes the button's click listener.
    if ((dirtyFlags & 0x480L) != 0) {
        this.firstButton.setOnClickListener(firstClickListener);
    }
    if ((dirtyFlags & 0x440L) != 0) {
        this.secondButton.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0x420L) != 0) {
        // The button and the spacer share one flag, so they always appear or disappear together.
        ViewBindingAdapters.setVisible(this.thirdButton, iconVisibleBinding);
        ViewBindingAdapters.setVisible(this.spacer, iconVisibleBinding);
    }
    if ((dirtyFlags & 0x401L) != 0) {
        this.thirdButton.setOnClickListener(thirdClickListener);
    }
    // firstVisible governs firstLabel and firstIcon together, while firstButton keeps whatever
    // visibility it already has.
    if ((dirtyFlags & 0x402L) != 0) {
        ViewBindingAdapters.setVisible(this.firstLabel, firstVisibleBinding);
        ViewBindingAdapters.setVisible(this.firstIcon, firstVisibleBinding);
    }
    if ((dirtyFlags & 0x410L) != 0) {
        ViewBindingAdapters.setTextHolder(this.firstLabel, firstText);
    }
    // Example: setVariable(BR.showHelp2, Boolean.TRUE) sets 0x100, so dirtyFlags is 0x100. Mask
    // 0x500 matches and secondLabel and secondIcon are shown. Mask 0x600 needs 0x200 or 0x400, so
    // it does not match and secondLabel keeps its current text.
    if ((dirtyFlags & 0x500L) != 0) {
        ViewBindingAdapters.setVisible(this.secondLabel, secondVisibleBinding);
        ViewBindingAdapters.setVisible(this.secondIcon, secondVisibleBinding);
    }
    // 0x600 combines bit 0x200 for secondText with the full-rebind bit.
    if ((dirtyFlags & 0x600L) != 0) {
        ViewBindingAdapters.setTextHolder(this.secondLabel, secondText);
    }
    if ((dirtyFlags & 0x404L) != 0) {
        ViewBindingAdapters.setVisible(this.thirdLabel, thirdVisibleBinding);
        ViewBindingAdapters.setVisible(this.thirdIcon, thirdVisibleBinding);
    }
    // 0x408 combines bit 0x8 for thirdText with the full-rebind bit.
    if ((dirtyFlags & 0x408L) != 0) {
        ViewBindingAdapters.setTextHolder(this.thirdLabel, thirdText);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        // This overwrites all pending bits with 0x400, because that bit alone selects every block
        // in executeBindings.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable final Object variable) {
    // Each branch casts and stores the value, sets its bit under the lock, calls notifyChange and
    // requestRebind, and returns true. An unrecognized id returns false and leaves the flags
    // untouched. A value of the wrong type throws ClassCastException before anything is stored.
    if (BR.button3Listener == variableId) {
      this.thirdClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.showHelp1 == variableId) {
      this.firstVisible = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.showHelp3 == variableId) {
      this.thirdVisible = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.help3 == variableId) {
      this.thirdText = (StringHolder) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.help1 == variableId) {
      this.firstText = (StringHolder) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    // BR.showGroup sets iconVisible, the flag that executeBindings applies to the third button and
    // the spacer.
    if (BR.showGroup == variableId) {
      this.iconVisible = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.button2Listener == variableId) {
      this.secondClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.button1Listener == variableId) {
      this.firstClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.showHelp2 == variableId) {
      this.secondVisible = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.help2 == variableId) {
      this.secondText = (StringHolder) variable;
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    return false;
  }

  public FilterItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final MaterialButton firstButton, @NonNull final MaterialButton secondButton,
      @NonNull final MaterialButton thirdButton, @NonNull final TextView firstLabel,
      @NonNull final TextView secondLabel, @NonNull final TextView thirdLabel,
      @NonNull final ImageView firstIcon, @NonNull final ImageView secondIcon,
      @NonNull final ImageView thirdIcon, @NonNull final Space spacer) {
    // The views come in ready-made and invalidateAll is not called, so mDirtyFlags starts at 0. No
    // bind is pending until a variable is set or invalidateAll runs.
    super(bindingComponent, root, firstButton, secondButton, thirdButton, firstLabel, secondLabel,
        thirdLabel, firstIcon, secondIcon, thirdIcon, spacer);
  }
}
