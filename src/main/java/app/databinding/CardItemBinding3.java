/*
 * Binds a selectable card with an icon and a label from five values: title text, an ImageSource
 * icon, a click listener, a label text color and a checked flag. Each branch of setVariable()
 * stores its value in an IconTextBinding field and sets its own bit (1, 2, 4, 0x10 or 0x20), while
 * invalidateAll() sets 0x40. executeBindings() swaps the flags out under the lock. It then updates
 * each view whose value bit or the 0x40 bit is set, so unchanged values are not rewritten.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.ui.create.apps.AppPickerAppItem;
import icons.ImageSource;

public final class CardItemBinding3 extends IconTextBinding {

    public long dirtyFlags;
    public final MaterialCardView card;

    public CardItemBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // There are three tagged slots: the card at 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null));
    }

    // The views array holds the layout's views by binding index.
    private CardItemBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        super(bindingComponent, root, (ImageView) views[1], (TextView) views[2]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.card = (MaterialCardView) views[0];
        this.card.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String labelText = this.mLabel;
        final ImageSource model = this.mModel;
        final View.OnClickListener onClickListener = this.mClick;
        final Integer iconSize = this.mIconSize;
        final Boolean selected = this.mSelected;
        // Each mask pairs one value bit with refresh bit 0x40. For example, after only
        // setVariable(BR.checked, true) the flags are 0x20, so only n5 is non-zero and only the
        // card's activated state changes.
        final long n = dirtyFlags & 0x41L;
        final long n2 = dirtyFlags & 0x42L;
        final long n3 = dirtyFlags & 0x44L;
        final long n4 = dirtyFlags & 0x50L;
        boolean activated = false;
        // The BR.textColor value, kept in mIconSize, becomes the label color. A null Integer
        // unboxes to 0, which is a fully transparent color.
        final int color = n4 != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(iconSize) : 0;
        final long n5 = dirtyFlags & 0x60L;
        if (n5 != 0x0L) {
            // A null Boolean unboxes to false, so the card is set not activated.
            activated = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if (n2 != 0L) {
            final ImageView icon = this.icon;
            // A null model or a null drawable leaves whatever image the icon already shows,
            // including one from an earlier binding of this view.
            if (model != null) {
                final Context context = icon.getContext();
                final Drawable drawable = model.getDrawable(context);
                if (drawable != null) {
                    icon.setImageDrawable(drawable);
                }
            }
        }
        // Activation is applied only when androidx.databinding.ViewDataBinding.SDK_INT is 11 or more.
        if (n5 != 0x0L && androidx.databinding.ViewDataBinding.SDK_INT >= 11) {
            this.card.setActivated(activated);
        }
        if (n3 != 0L) {
            // A null listener is passed through as is, which removes any earlier click listener
            // from the card.
            this.card.setOnClickListener(onClickListener);
        }
        if (n != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
        if (n4 != 0L) {
            this.label.setTextColor(color);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x40, which matches every mask in executeBindings(),
            // so the next pass rewrites every view from the current fields.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.title == n) {
            this.mLabel = (String) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        if (BR.icon == n) {
            this.mModel = (ImageSource) o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        if (BR.listener == n) {
            this.mClick = (View.OnClickListener) o;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        if (BR.payload == n) {
            final AppPickerAppItem app = (AppPickerAppItem) o;
            return true;
        }
        // The value is stored in mIconSize but is applied as the label's text color.
        if (BR.textColor == n) {
            this.mIconSize = (Integer) o;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        if (BR.checked == n) {
            this.mSelected = (Boolean) o;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        return false;
    }
}
