package app.databinding;

import android.view.View;
import android.widget.TextView;

import a4.TextViewBindingAdapter;
import z3.DataBindingComponent;
import z3.ViewDataBinding;

/**
 * Binds one String variable to a single TextView. Dirty bit 1 is the text and bit 2 is the initial
 * full bind.
 */
public final class SingleTextBinding extends ViewDataBinding {

    public final TextView label;
    public String text;
    /**
     * Starts at -1 so every bit reads as dirty until the first pass in c() clears it.
     */
    public long dirtyFlags = -1;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the one tagged view from the root. Index 0 is the label.
        final Object[] views = h(root, 1, null);
        label = (TextView) views[0];
        label.setTag(null);
        super.l(root);
        f();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Bit 2 forces the first c() pass to apply the text even if it was never set.
            dirtyFlags = 2L;
        }
        i();
    }

    @Override
    public final boolean m(int id, Object variable) {
        // Only variable id 47 is accepted. Any other id returns false, meaning it is not handled
        // here.
        if (47 == id) {
            this.text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            b();
            i();
            return true;
        }
        return false;
    }

    @Override
    public final void c() {
        // The flags are copied and cleared under the lock, so a change made during binding sets
        // fresh bits for the next pass.
        long dirtyFlags_ = 0;
        synchronized (this) {
            dirtyFlags_ = dirtyFlags;
            dirtyFlags = 0;
        }
        final String text = this.text;
        // Mask 3 covers the text bit and the initial-bind bit.
        if ((dirtyFlags_ & 3) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
