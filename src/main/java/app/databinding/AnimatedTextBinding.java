/*
 * Binds one Spanned value, set under BR.title, to the text of an AnimatingTextView that is the
 * layout root. setVariable() stores the value, sets bit 1 and requests a rebind, and
 * invalidateAll() sets bit 2. executeBindings() takes and clears the flags under the lock, then
 * copies the text when either bit is set.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.components.AnimatingTextView;

public final class AnimatedTextBinding extends androidx.databinding.ViewDataBinding {

    public final AnimatingTextView animatingTextView;
    public long dirtyFlags;
    public Spanned text;

    public AnimatedTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings() fills a one-slot array, because the layout has a single bound view and no
        // id map is passed.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 1, null));
    }

    // The views array holds the layout's views by binding index.
    private AnimatedTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.animatingTextView = (AnimatingTextView) views[0];
        this.animatingTextView.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with 2, so the first executeBindings() writes the text even if
        // no title was ever set, passing a null text.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Spanned text = this.text;
        // Mask 0x3 covers the title bit and the refresh bit. For example, flags 1 after
        // setVariable() give 1 & 3 = 1, so setText runs.
        final long n2 = dirtyFlags & 0x3L;
        if (n2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.animatingTextView, text);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.title == n) {
            this.text = (Spanned) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        return false;
    }
}
