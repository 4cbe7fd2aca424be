/*
 * Binds one TextView to the title variable. setVariable stores the string, marks bit 1 and
 * schedules a rebind, and executeBindings applies the text when bit 1 or the initial-bind bit 2 is
 * set. A null text is passed unchanged to the text adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvino.buzzkill.BR;

public final class SingleTextBinding extends ViewDataBinding {

    public final TextView label;
    public String text;
    /**
     * Starts at -1 so every bit reads as dirty until the first pass in executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Unlike the other bindings here, this one calls the superclass constructor before mapping
        // the views. The single slot holds the label.
        final Object[] views = mapBindings(root, 1, null);
        label = (TextView) views[0];
        label.setTag(null);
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
            // Bit 2 forces the first executeBindings() pass to apply the text even if it was never set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        if (BR.title == id) {
            this.text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1;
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
        final String text = this.text;
        // 3 covers both bits. Example: after the first pass, setVariable with the title id leaves
        // flags 1, and since 1 & 3 is nonzero, the label is updated.
        if ((dirtyFlags_ & 3) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
