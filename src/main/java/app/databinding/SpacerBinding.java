/*
 * Sets the minimum height of a single spacer view from a dp value given under BR.heightDp.
 * setVariable() stores the Integer and sets bit 1, and invalidateAll() sets bit 2. When either bit
 * is set, executeBindings() converts the value with DimensionUtils.toPixels().
 */
package app.databinding;

import android.view.View;

import com.solvino.buzzkill.BR;
import units.DimensionUtils;

public final class SpacerBinding extends androidx.databinding.ViewDataBinding {

    public final View spacerView;
    public long dirtyFlags;
    public Integer height;

    public SpacerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 1, null));
    }

    // The views array holds the layout's views by binding index.
    private SpacerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.spacerView = (View) views[0];
        this.spacerView.setTag(null);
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
        final Integer height = this.height;
        // For example, setVariable(BR.heightDp, 24) leaves flags 1, so n2 = 1 and the spacer gets
        // setMinimumHeight(toPixels(24)).
        final long n2 = dirtyFlags & 0x3L;
        // When only the refresh bit is set and no height was given, the Integer is unboxed by safeUnbox().
        // A null height yields 0 for the converted minimum height.
        final int n3 = n2 != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(height) : 0;
        if (n2 != 0L) {
            // Only the minimum is set, so the layout can still make the spacer taller than this.
            this.spacerView.setMinimumHeight(DimensionUtils.toPixels(n3));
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
            // Refresh bit 2 makes the next pass apply the height even if none was set, which gives
            // a minimum of toPixels(0).
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.heightDp == n) {
            this.height = (Integer) o;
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
