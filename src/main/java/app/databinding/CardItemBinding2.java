/*
 * Binds a card list item in two steps. First, setVariable stores each incoming value in one of the
 * inherited variables and sets that variable's bit in mDirtyFlags. Then executeBindings snapshots
 * the bits, clears them, and pushes only the changed values to the title, subtitle and detail
 * views, the card and the action button. Bit 0x100 is the full-rebind bit and is part of every
 * mask, so invalidateAll refreshes everything. Flag reads and writes happen under the binding's
 * own lock, while the view updates run outside it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.utils.holder.StringHolder;

import adapters.ViewBindingAdapters;
import keyword.CardActionModel;

public final class CardItemBinding2 extends AbstractButtonItemBinding {
  /* flag mapping
      flag 0 (0x1L): subtitleText
      flag 1 (0x2L): enabled
      flag 2 (0x4L): detailText
      flag 3 (0x8L): showIcon
      flag 5 (0x20L): clickListener
      flag 6 (0x40L): titleText
      flag 7 (0x80L): longClickListener
      flag 8 (0x100L): rebind all
    flag mapping end*/
  public long mDirtyFlags = -1L;

  /**
   * Receives clickListener as its click handler.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public  final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  public CardItemBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The six slots mapped from root are: 0 the FrameLayout root, 1 the card, 2 the title, 3 the
    // action button, 4 the subtitle and 5 the detail view. These match the casts in the private
    // constructor.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null));
  }

  private CardItemBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[3]);
    this.actionButton.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.cardView = (MaterialCardView) bindings[1];
    this.cardView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[4];
    this.subtitleView.setTag(null);
    this.detailView = (TextView) bindings[5];
    this.detailView.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // invalidateAll replaces the initial all-ones flags with the single full-rebind bit, so the
    // first executeBindings applies every variable, nulls included.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The copy and the clear happen in one synchronized block. A setVariable that lands during the
    // view updates therefore sets a fresh bit and is applied on the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final StringHolder subtitleText = this.mSubtitleText;
    final Boolean enabled = this.mEnabled;
    final StringHolder detailText = this.mDetailText;
    final Boolean showIcon = this.mShowIcon;
    final View.OnClickListener clickListener = this.mClickListener;
    final StringHolder titleText = this.mTitleText;
    final View.OnClickListener longClickListener = this.mLongClickListener;
    boolean showIconBinding = false;
    // safeUnbox turns a null mEnabled into false. When neither bit 0x2 nor 0x100 is set, the value
    // stays false and is not used.
    boolean enabledBinding = (dirtyFlags & 0x102L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(enabled) : false;
    if ((dirtyFlags & 0x108L) != 0) {
        showIconBinding = androidx.databinding.ViewDataBinding.safeUnbox(showIcon);
    }
    // mLongClickListener is installed with setOnClickListener, so it fires on an ordinary tap of
    // the action button. It is applied whenever bit 0x80 or a full rebind is pending.
    if ((dirtyFlags & 0x180L) != 0) {
        this.actionButton.setOnClickListener(longClickListener);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        this.cardView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        ViewBindingAdapters.setTextHolder(this.titleView, titleText);
    }
    // Example: setVariable(BR.showOperation, Boolean.TRUE) sets 0x8, so dirtyFlags is 0x8. This
    // mask matches and the subtitle is shown, while the text and listener blocks are all skipped.
    if ((dirtyFlags & 0x108L) != 0) {
        ViewBindingAdapters.setVisible(this.subtitleView, showIconBinding);
    }
    if ((dirtyFlags & 0x101L) != 0) {
        ViewBindingAdapters.setTextHolder(this.subtitleView, subtitleText);
    }
    // mEnabled drives the detail view's visibility, not any view's enabled state.
    if ((dirtyFlags & 0x102L) != 0) {
        ViewBindingAdapters.setVisible(this.detailView, enabledBinding);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        ViewBindingAdapters.setTextHolder(this.detailView, detailText);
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
        // This replaces the flags rather than ORing into them, since 0x100 alone already selects
        // every block in executeBindings.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable final Object variable) {
    // Each branch casts the value, stores it, sets one bit under the lock, announces the change
    // and schedules a rebind. A value of the wrong type throws ClassCastException before it is
    // stored, and an unknown id returns false.
    if (BR.operationLabel == variableId) {
      this.mSubtitleText = (StringHolder) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.showScope == variableId) {
      this.mEnabled = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.scopeLabel == variableId) {
      this.mDetailText = (StringHolder) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.showOperation == variableId) {
      this.mShowIcon = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.payload == variableId) {
      // The data variable is accepted but not bound to any view
      CardActionModel data = (CardActionModel) variable;
      // Returns true but keeps nothing and sets no bit, so no rebind follows.
      return true;
    }
    if (BR.clickListener == variableId) {
      this.mClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.title == variableId) {
      this.mTitleText = (StringHolder) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.deleteListener == variableId) {
      this.mLongClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    return false;
  }
}
