/*
 * Binds the title and subtitle strings to their two views, with the subtitle taken from the
 * description variable. The bits are 1 for the title, 2 for the subtitle and 4 for the initial
 * bind, and each text is set when its own bit or bit 4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.solvino.buzzkill.BR;

public final class TitleSubtitleRowBinding extends TitleSubtitleBinding {

    /**
     * Starts at 0, unlike bindings initialised to -1. invalidateAll() sets the initial-bind bit.
     */
    public long dirtyFlags;

    public TitleSubtitleRowBinding(DataBindingComponent bindingComponent, View root, TextView titleView,
            TextView subtitleView) {
        // The views come from the caller and the constructor schedules no pass, so nothing is
        // bound until a variable is set or invalidateAll() runs.
        super(bindingComponent, root, titleView, subtitleView);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        if (BR.title == id) {
            this.title = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (BR.description == id) {
            this.subtitle = (String) variable;
            synchronized (this) {
                dirtyFlags |= 2;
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
        final String title = this.title;
        final String subtitle = this.subtitle;

        if ((dirtyFlags_ & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Example: setting only description gives flags 2. Since 2 & 5 is 0, the title is left as
        // is, and since 2 & 6 is nonzero, the subtitle is set.
        if ((dirtyFlags_ & 6) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
