/*
 * Binds a card row: it keeps six values (an image source, a title string, a click listener, an
 * action icon resource, a subtitle holder and a payload) and pushes them into the card's views.
 * setVariable stores a value, sets that value's bit in dirtyFlags and requests a rebind; the
 * payload gets no bit. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose bits are set. Bit 0x40 marks the first bind and is part of every mask, so
 * that pass applies every value and also clears the image.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.utils.holder.StringHolder;

import java.io.Serializable;

import adapters.BindingAdapters;
import icons.ImageSource;

public final class CardItemBinding extends CardItemBase {

  /**
   * Starts with all bits set; invalidateAll() then leaves only 0x40, the initial-bind bit.
   */
  public long dirtyFlags = -1L;
  public final MaterialCardView cardView;

  public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects five views from the layout into slots 0 to 4, and the private
    // constructor reads each view from its slot by index.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null));
  }

  private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.imageView.setTag(null);
    this.iconView.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // This runs after every view field is assigned, because the pass it schedules reads those
    // fields.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.icon == variableId) {
      imageSource = (ImageSource) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.payload == variableId) {
      // The payload is stored without setting a bit or requesting a rebind, so changing only the
      // payload updates no view.
      data = (Serializable) variable;
      return true;
    }
    if (BR.name == variableId) {
      text = (String) variable;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.clickListener == variableId) {
      clickListener = (View.OnClickListener) variable;
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.actionIcon == variableId) {
      iconRes = (Integer) variable;
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.subtitle == variableId) {
      holder = (StringHolder) variable;
      synchronized(this) {
          dirtyFlags |= 0x20L;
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
    // The flags are taken and cleared inside the lock, so a setVariable call made during this pass
    // sets bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ImageSource imageSource = this.imageSource;
    String text = this.text;
    View.OnClickListener clickListener = this.clickListener;
    Integer iconRes = this.iconRes;
    StringHolder holder = this.holder;
    // Each mask is a field bit plus 0x40. For example, after only setVariable(BR.name, ...) the
    // flags are 0x4, so textDirty is 0x44 & 0x4 = 0x4, and only the title is set.
    long imageSourceDirty = 0x41L & dirtyFlags;
    long textDirty = 0x44L & dirtyFlags;
    long clickListenerDirty = 0x48L & dirtyFlags;
    long iconResDirty = 0x50L & dirtyFlags;
    int iconResValue;
    if (iconResDirty != 0L) {
        // safeUnbox turns a null Integer into 0, which the icon step below treats as no resource.
        iconResValue = androidx.databinding.ViewDataBinding.safeUnbox(iconRes);
    } else {
        iconResValue = 0;
    }
    long holderDirty = 0x60L & dirtyFlags;
    // On the first bind the image is cleared before loading, so a null source or a null drawable
    // leaves it cleared. On later passes they leave the current image in place.
    if ((dirtyFlags & 0x40L) != 0L) {
        BindingAdapters.clearImage(this.imageView);
    }
    if (imageSourceDirty != 0L) {
        ImageView imageView = this.imageView;
        if (imageSource != null) {
            Context context = imageView.getContext();
            Drawable drawable = imageSource.loadDrawable(context);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }
        }
    }
    if (iconResDirty != 0L) {
        ImageView iconView = this.iconView;
        // A resource id of 0 leaves the current icon as it is.
        if (iconResValue != 0) {
            iconView.setImageResource(iconResValue);
        }
    }
    if (clickListenerDirty != 0L) {
        this.cardView.setOnClickListener(clickListener);
    }
    if (textDirty != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
    }
    if (holderDirty != 0L) {
        BindingAdapters.setText(this.subtitleView, holder);
    }
  }
}
