/*
 * Binds two strings to two text views inside a LinearLayout root: BR.title to the first and
 * BR.description to the second. Each branch of setVariable() stores its string, sets bit 1 or bit
 * 2 and requests a rebind. executeBindings() then writes only the text views whose own bit, or
 * refresh bit 4, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solvino.buzzkill.BR;

public final class TwoLineTextBinding extends androidx.databinding.ViewDataBinding {

    public final TextView firstTextView;
    public final TextView secondTextView;
    public long dirtyFlags;
    public String firstText;
    public String secondText;

    public TwoLineTextBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // There are three tagged slots: the LinearLayout root at 0 and the two text views at 1 and
        // 2.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, null));
    }

    // The views array holds the layout's views by binding index.
    private TwoLineTextBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] views) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        this.firstTextView = (TextView) views[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) views[2];
        this.secondTextView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the same lock that setVariable() uses to set bits, so a
            // bit set after this point stays pending for the next pass.
            this.dirtyFlags = 0L;
        }
        final String firstText = this.firstText;
        final String secondText = this.secondText;
        // Mask 6 is description plus refresh, and mask 5 is title plus refresh. For example, flags
        // 2 after a description change give 2 & 5 = 0 and 2 & 6 = 2, so only the second view is
        // rewritten.
        final long n2 = dirtyFlags & 6L;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, firstText);
        }
        if (n2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, secondText);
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
            // 4 is the refresh bit. It makes the next executeBindings() write both texts even if neither was
            // set.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.title == n) {
            this.firstText = (String) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        if (BR.description == n) {
            this.secondText = (String) o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        return false;
    }
}
