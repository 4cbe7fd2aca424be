/*
 * Binds a status row: five boxed values set through setVariable control the image tint, the image
 * resource, the subtitle text, the title text and the title's visibility. Each setter sets its own
 * bit (1, 2, 4, 8, 16) and requests a rebind, and executeBindings takes and clears the flags under
 * the lock, then updates only the views whose mask matches. The value set under BR.title is shown
 * in the subtitle view, and the one set under BR.description is shown in the title view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import com.solvino.buzzkill.BR;

public final class StatusBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout container;

    public final ImageView image;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Controls the title view's visibility; null unboxes to false.
     */
    public Boolean flag;

    public Integer iconRes;

    public Integer tintRes;

    public long mDirtyFlags;

    public Integer textRes;

    public Integer titleRes;

    /**
     * Views arrive in the order title, container, image, subtitle. mDirtyFlags starts at 0 and
     * nothing here calls invalidateAll, so the first pass needs a setter call or an invalidateAll
     * call.
     */
    public StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView, ConstraintLayout constraintLayout, ImageView imageView, TextView textView2) {
        super(bindingComponent, root, 0);
        this.title = textView;
        this.container = constraintLayout;
        this.image = imageView;
        this.subtitle = textView2;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.tint == variableId) {
            this.tintRes = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.icon == variableId) {
            this.iconRes = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.title == variableId) {
            // Stored in textRes, which executeBindings sets on the subtitle view.
            this.textRes = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.description == variableId) {
            // Stored in titleRes, which executeBindings sets on the title view.
            this.titleRes = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.showDescription == variableId) {
            this.flag = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 (0x20) is the initial-bind bit; every mask in executeBindings() includes it, so the first pass
            // applies all fields.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer tintRes = this.tintRes;
        Integer iconRes = this.iconRes;
        Integer textRes = this.textRes;
        Integer titleRes = this.titleRes;
        Boolean flag = this.flag;
        // Each mask is the field bit plus 32. For example, setVariable(BR.icon, ...) alone leaves
        // 2, so only iconDirty (34 & 2 = 2) is nonzero and only the image resource changes.
        long tintDirty = 33L & dirtyFlags;
        boolean flagValue = false;
        // Only dirty fields are unboxed; safeUnbox maps null to 0, which the resource steps below
        // treat as no resource.
        int tintValue = tintDirty != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(tintRes) : 0;
        long iconDirty = 34L & dirtyFlags;
        int iconValue;
        if (iconDirty != 0L) {
            iconValue = androidx.databinding.ViewDataBinding.safeUnbox(iconRes);
        } else {
            iconValue = 0;
        }
        long textDirty = 36L & dirtyFlags;
        int textValue = textDirty != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(textRes) : 0;
        long titleDirty = 40L & dirtyFlags;
        int titleValue;
        if (titleDirty != 0L) {
            titleValue = androidx.databinding.ViewDataBinding.safeUnbox(titleRes);
        } else {
            titleValue = 0;
        }
        long flagDirty = dirtyFlags & 48L;
        if (flagDirty != 0L) {
            flagValue = androidx.databinding.ViewDataBinding.safeUnbox(flag);
        }
        // On a first pass with no flag set, setVisible is called with false for the title.
        if (flagDirty != 0L) {
            BindingAdapters.setVisible(this.title, flagValue);
        }
        if (titleDirty != 0L) {
            TextView title = this.title;
            if (titleValue != 0) {
                title.setText(titleValue);
            }
        }
        if (iconDirty != 0L) {
            ImageView image = this.image;
            if (iconValue != 0) {
                image.setImageResource(iconValue);
            }
        }
        if (tintDirty != 0L) {
            // The tint is applied even when its value is 0, unlike the icon and the texts.
            BindingAdapters.setTint(this.image, tintValue);
        }
        if (textDirty != 0L) {
            // Like the title, a subtitle resource of 0 leaves the current text unchanged.
            if (textValue != 0) {
                this.subtitle.setText(textValue);
            }
        }
    }
}
