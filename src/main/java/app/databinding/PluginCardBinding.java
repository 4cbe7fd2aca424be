/*
 * Binds an icon drawable, badge and arrow flags, a title, a subtitle and a click listener onto a
 * card layout of five views, using fields declared in the superclass. setVariable() stores each
 * value with its own dirty bit (0x1, 0x4, 0x8, 0x10, 0x20, 0x40) and requests a rebind, and
 * invalidateAll() sets only 0x80, which every mask in executeBindings() includes.
 * executeBindings() copies and clears the flags under the lock, unboxes the Boolean flags, and
 * updates each view only when its bit or the full bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.solvino.buzzkill.plugins.Plugin;
import com.solvino.buzzkill.utils.holder.StringHolder;

import adapters.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PluginCardBinding extends AbstractRuleItemBinding {

  public long mDirtyFlags = -1L;
  public final MaterialCardView card;
  public final Chip chip;

  public PluginCardBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the 5 tagged views into an array: index 0 card, 1 icon, 2 detail, 3
    // title, 4 chip, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, null));
  }

  private PluginCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    this.detailView.setTag(null);
    this.iconView.setTag(null);
    this.card = (MaterialCardView) bindings[0];
    this.card.setTag(null);
    this.chip = (Chip) bindings[4];
    this.chip.setTag(null);
    this.titleView.setTag(null);
    // The root must be registered before invalidateAll() so the first rebind has a view to schedule on.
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
    Drawable icon = mIcon;
    Boolean showBadge = mShowBadge;
    Boolean showArrow = mShowArrow;
    StringHolder titleText = mTitleText;
    View.OnClickListener clickListener = mClickListener;
    StringHolder subtitleText = mSubtitleText;
    boolean showBadgeValue = false;
    boolean showArrowValue = false;
    // Mask 0x84 is badge bit 0x4 plus full bit 0x80; safeUnbox turns a null Boolean into false.
    if ((dirtyFlags & 0x84L) != 0) {
      showBadgeValue = ViewDataBinding.safeUnbox(showBadge);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      showArrowValue = ViewDataBinding.safeUnbox(showArrow);
    }
    // Mask 0xc0 is subtitle bit 0x40 plus the full bit; the subtitle is written into detailView.
    if ((dirtyFlags & 0xc0L) != 0) {
      ViewBindingAdapters.setText(this.detailView, subtitleText);
    }
    // 0x80 is only set by a full invalidation
    if ((dirtyFlags & 0x80L) != 0) {
      ViewBindingAdapters.setupIcon(this.iconView);
    }
    // Icon bit 0x1 with the full bit; on a full pass setupIcon above runs before the drawable is
    // set.
    if ((dirtyFlags & 0x81L) != 0) {
      this.iconView.setImageDrawable(icon);
    }
    // setActivated needs API 11, so older devices skip the badge state; a false or null badge
    // deactivates the card.
    if ((dirtyFlags & 0x84L) != 0 && ViewDataBinding.SDK_INT >= 11) {
      this.card.setActivated(showBadgeValue);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.card.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      // The chip's visibility follows the arrow flag, not the badge flag.
      ViewBindingAdapters.setVisible(this.chip, showArrowValue);
    }
    // Title bit 0x10 plus full bit 0x80 gives mask 0x90.
    if ((dirtyFlags & 0x90L) != 0) {
      ViewBindingAdapters.setText(this.titleView, titleText);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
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
      case 22 :
        this.mIcon = (Drawable) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
        return true;
      // Unlike the other cases, this one sets no dirty bit and requests no rebind.
      case 31 :
        // accepted but not bound in this layout
        Plugin plugin = (Plugin) variable;
        return true;
      case 9 :
        this.mShowBadge = (Boolean) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
        return true;
      case 17 :
        this.mShowArrow = (Boolean) variable;
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
        return true;
      case 47 :
        this.mTitleText = (StringHolder) variable;
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        notifyChange();
        requestRebind();
        return true;
      case 26 :
        this.mClickListener = (View.OnClickListener) variable;
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        notifyChange();
        requestRebind();
        return true;
      case 14 :
        this.mSubtitleText = (StringHolder) variable;
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        notifyChange();
        requestRebind();
        return true;
    }
    return false;
  }
}
