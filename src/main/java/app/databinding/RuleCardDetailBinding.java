/*
 * Binds a rule card from a RuleItem and five other variables. The item's fields set the texts,
 * visibility, icon tint and image files, two colors paint the outer and inner cards, and two
 * listeners serve the card and its action. Each setVariable stores a value, sets one dirty bit and
 * schedules a rebind, except payload, which is only stored. executeBindings snapshots and clears
 * the bits, derives every item value once, then applies each group of views only when its mask
 * matches. The bits are 1 for the item, 2 for the card color, 8 for the action listener, 16 for
 * the tint, 32 for the card listener and 64 for the initial bind.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.ui.components.SensitiveHiddenView;
import dd.RuleItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import nd.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.io.Serializable;

public final class RuleCardDetailBinding extends RuleCardBinding {

    /**
     * These three views are found by id and placed in slots 13 to 15.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.topRow, 13);
        viewIds.put(R.id.bottomBarrier, 14);
        viewIds.put(R.id.bottomSpace, 15);
    }

    public final MaterialCardView rootCard;
    public long dirtyFlags = -1;

    public RuleCardDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 card, 1 root card, 2 icon, 3 title, 4 label, 5 subtitle, 6 value, 7
        // detail, 8 badge, 9 trailing icon, 10 hidden view, 11 action text, 12 button, and 13 to
        // 15 the id-mapped layout views.
        this(bindingComponent, root, mapBindings(root, 16, viewIds));
    }

    private RuleCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (TextView) views[3],
                (MaterialButton) views[12],
                (TextView) views[5],
                (TextView) views[7],
                (MaterialCardView) views[0],
                (ImageView) views[2],
                (ImageView) views[8],
                (ImageView) views[9],
                (TextView) views[11],
                (SensitiveHiddenView) views[10],
                (TextView) views[4],
                (TextView) views[6]);
        Barrier bottomBarrier = (Barrier) views[14];
        Space bottomSpace = (Space) views[15];
        LinearLayout topRow = (LinearLayout) views[13];
        this.titleView.setTag(null);
        this.primaryButton.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.card.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.trailingIcon.setTag(null);
        // Only this class keeps rootCard. It receives the backgroundColor variable, while card
        // from the base class receives borderColor as a tint.
        this.rootCard = (MaterialCardView) views[1];
        this.rootCard.setTag(null);
        this.actionView.setTag(null);
        this.hiddenView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask below, so the next pass reapplies all views, including
            // the one-time image setup.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        if (BR.model == id) {
            this.item = (RuleItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.backgroundColor == id) {
            // The backgroundColor variable is stored as cardColor and drawn on rootCard.
            this.cardColor = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.payload == id) {
            // Sets no dirty bit and requests no rebind, and executeBindings() never reads payload.
            this.payload = (Serializable) variable;
            return true;
        }
        if (BR.detailClickListener == id) {
            this.actionClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.borderColor == id) {
            // borderColor is kept as tintColor and drawn as the background tint of card, not of
            // rootCard.
            this.tintColor = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.clickListener == id) {
            this.cardClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags_ = 0;
        synchronized (this) {
            dirtyFlags_ = dirtyFlags;
            dirtyFlags = 0;
        }
        // Each field is read into a local once, so every view in this pass sees the same value
        // even if a setter writes the field meanwhile.
        final RuleItem item = this.item;
        final Integer cardColor = this.cardColor;
        final View.OnClickListener actionClickListener = this.actionClickListener;
        final Integer tintColor = this.tintColor;
        final View.OnClickListener cardClickListener = this.cardClickListener;
        String itemTitle = null;
        String itemSubtitle = null;
        String itemDetail = null;
        String itemActionText = null;
        boolean itemActionRequired = false;
        boolean itemNotificationCount = false;
        boolean itemDetailVisible = false;
        boolean itemSensitiveContents = false;
        String itemSensitiveLabel = null;
        String itemSensitiveText = null;
        boolean itemSensitiveTextVisible = false;
        File itemIcon = null;
        File itemBadge = null;
        File itemTrailingIcon = null;
        boolean itemBadgeVisible = false;
        boolean itemTrailingIconVisible = false;
        int itemIconTint = 0;
        int cardColorInt = 0;

        // 65 is 64 plus 1, meaning the item changed or this is the initial bind.
        if ((dirtyFlags_ & 65) != 0) {
            // A null item leaves the defaults: null texts, false visibility flags, tint 0 and no
            // image files.
            if (item != null) {
                itemTitle = item.title;
                itemSubtitle = item.subtitle;
                itemDetail = item.detail;
                itemActionText = item.actionText;
                itemActionRequired = item.actionRequired;
                // the subtitle is only shown for more than one notification
                itemNotificationCount = item.notificationCount > 1;
                itemDetailVisible = item.detailVisible;
                itemSensitiveContents = item.sensitiveContents;
                itemSensitiveLabel = item.sensitiveLabel;
                itemSensitiveText = item.sensitiveText;
                itemSensitiveTextVisible = item.sensitiveTextVisible;
                itemIcon = item.icon;
                itemIconTint = item.iconTint;
                itemBadge = item.badge;
                itemTrailingIcon = item.trailingIcon;
            }
            // Computed outside the null check, so both a missing item and a missing file give
            // false.
            itemBadgeVisible = (itemBadge) != (null);
            itemTrailingIconVisible = (itemTrailingIcon) != (null);
        }
        if ((dirtyFlags_ & 66) != 0) {
            // Mask 66 is cardColor or initial bind. A null cardColor converts to 0 through safeUnbox().
            cardColorInt = safeUnbox(cardColor);
        }
        if ((dirtyFlags_ & 65) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            // The button and actionView share actionRequired for visibility, and they also share
            // one click listener in the mask 72 block.
            ViewBindingAdapters.setVisible(this.primaryButton, itemActionRequired);
            // A notification count of 1 passes false here, and a count of 2 passes true.
            ViewBindingAdapters.setVisible(this.subtitleView, itemNotificationCount);
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            TextViewBindingAdapter.setText(this.detailView, itemDetail);
            ViewBindingAdapters.setVisible(this.detailView, itemDetailVisible);
            // The icon gets its tint before its image file, while the badge and trailing icon get
            // no tint.
            ViewBindingAdapters.setTint(this.iconView, itemIconTint);
            ViewBindingAdapters.setImageFile(this.iconView, itemIcon);
            ViewBindingAdapters.setVisible(this.badgeView, itemBadgeVisible);
            ViewBindingAdapters.setImageFile(this.badgeView, itemBadge);
            ViewBindingAdapters.setVisible(this.trailingIcon, itemTrailingIconVisible);
            ViewBindingAdapters.setImageFile(this.trailingIcon, itemTrailingIcon);
            ViewBindingAdapters.setVisible(this.actionView, itemActionRequired);
            TextViewBindingAdapter.setText(this.actionView, itemActionText);
            ViewBindingAdapters.setVisible(this.hiddenView, itemSensitiveContents);
            TextViewBindingAdapter.setText(this.labelView, itemSensitiveLabel);
            TextViewBindingAdapter.setText(this.valueView, itemSensitiveText);
            ViewBindingAdapters.setVisible(this.valueView, itemSensitiveTextVisible);
        }
        // 72 is 64 plus 8, meaning the action listener changed or this is the initial bind.
        if ((dirtyFlags_ & 72) != 0) {
            this.primaryButton.setOnClickListener(actionClickListener);
            this.actionView.setOnClickListener(actionClickListener);
        }
        // 80 is 64 plus 16. A null tintColor converts to 0 through safeUnbox(). The
        // tint is applied only when the version value l is at least 21.
        if ((dirtyFlags_ & 80) != 0) {
            if (ViewDataBinding.SDK_INT >= 21) {
                this.card.setBackgroundTintList(ColorStateList.valueOf(safeUnbox(tintColor)));
            }
        }
        // 96 is 64 plus 32. A null cardClickListener is passed through and removes the card's
        // click listener.
        if ((dirtyFlags_ & 96) != 0) {
            this.card.setOnClickListener(cardClickListener);
        }
        // Runs only on the initial bind, so the image setup for the badge and trailing icon
        // happens once per invalidateAll().
        if ((dirtyFlags_ & 64) != 0) {
            ViewBindingAdapters.setupImage(this.badgeView);
            ViewBindingAdapters.setupImage(this.trailingIcon);
        }
        if ((dirtyFlags_ & 66) != 0) {
            // Example: after the first pass, setting only backgroundColor gives flags 2. Masks 65,
            // 72, 80, 96 and 64 all miss, so only this color changes.
            this.rootCard.setCardBackgroundColor(cardColorInt);
        }
    }
}
