/*
 * Binds one checkable app row, made of a card, a title and a check icon, from the clickListener,
 * title and checked variables kept in CheckableRowBinding. setVariable stores a value, sets its
 * dirty bit and schedules a rebind. executeBindings then takes and clears all bits under the lock
 * and updates only the views whose mask matches. The bits are 4 for the click listener, 16 for the
 * title, 32 for checked and 64 for the full initial bind, so each mask below is 64 plus one
 * variable bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.components.CheckableImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AppRowBinding extends CheckableRowBinding {

    /**
     * Maps the app icon view id to slot 3 of the array mapBindings returns, next to the three
     * views found without an id lookup.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.appIcon, 3);
    }

    public final MaterialCardView card;
    public long dirtyFlags = -1;

    public AppRowBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 card, 1 title, 2 check icon, 3 app icon.
        this(bindingComponent, root, mapBindings(root, 4, viewIds));
    }

    private AppRowBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (TextView) views[1],
                (CheckableImageView) views[2]);
        ImageView appIcon = (ImageView) views[3];
        this.card = (MaterialCardView) views[0];
        this.card.setTag(null);
        this.titleView.setTag(null);
        this.checkedIcon.setTag(null);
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
            // Replaces the flags rather than ORing into them, leaving only the initial-bind bit,
            // which every mask in executeBindings() contains.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        if (BR.backgroundColor == id) {
            Boolean value = (Boolean) variable;
            return true;
        }
        if (BR.checkedListener == id) {
            CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) variable;
            return true;
        }
        if (BR.clickListener == id) {
            // The listener is read only in executeBindings(), so the card keeps the old one until
            // the scheduled pass runs.
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.payload == id) {
            this.data = variable;
            return true;
        }
        if (BR.name == id) {
            this.title = (String) variable;
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.checked == id) {
            this.checked = (Boolean) variable;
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
            // Copying and clearing under the lock means a setVariable call during this pass sets
            // bits for the next pass instead of having them erased.
            dirtyFlags_ = dirtyFlags;
            dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final String title = this.title;
        final Boolean checked = this.checked;
        boolean checkedBoolean = false;

        if ((dirtyFlags_ & 96) != 0) {
            // safeUnbox turns a null checked into false, so the card is deactivated and the icon
            // unchecked.
            checkedBoolean = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags_ & 96) != 0) {
            if (ViewDataBinding.SDK_INT >= 11) {
                this.card.setActivated(checkedBoolean);
            }
            this.checkedIcon.setChecked(checkedBoolean);
        }
        if ((dirtyFlags_ & 68) != 0) {
            this.card.setOnClickListener(clickListener);
        }
        // Example: a later title change sets bit 16 alone. Because 16 & 96 and 16 & 68 are both 0,
        // only this block runs.
        if ((dirtyFlags_ & 80) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
