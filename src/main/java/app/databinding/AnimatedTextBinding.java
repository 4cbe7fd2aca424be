package app.databinding;

import android.text.Spanned;
import android.view.View;

import com.solvino.buzzkill.ui.components.AnimatingTextView;

public final class AnimatedTextBinding extends z3.e_2 {

    /**
     * The single view is the root itself, at index 0.
     */
    public final AnimatingTextView animatingTextView;
    public long dirtyFlags;
    public Spanned text;

    public AnimatedTextBinding(final z3.c_2 bindingComponent, final View root) {
        this(bindingComponent, root, z3.e_2.h(root, 1, null));
    }

    // The views array holds the layout's views by binding index.
    private AnimatedTextBinding(final z3.c_2 bindingComponent, final View root, final Object[] views) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.animatingTextView = (AnimatingTextView) views[0];
        this.animatingTextView.setTag(null);
        this.l(root);
        this.f();
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Spanned text = this.text;
        // Bit 0x1 is new text and 0x2 a full refresh. Either one rewrites the text, so the first
        // pass can show a null text.
        final long n2 = dirtyFlags & 0x3L;
        if (n2 != 0L) {
            a4.c_2.a(this.animatingTextView, text);
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void f() {
        synchronized (this) {
            // 2 is the refresh bit. The text is pushed on the next pass even if it was never set.
            this.dirtyFlags = 2L;
        }
        this.i();
    }

    @Override
    public boolean m(final int n, final Object o) {
        // Only id 47 is handled. The value must be a Spanned.
        if (47 == n) {
            this.text = (Spanned) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.b();
            this.i();
            return true;
        }
        return false;
    }
}
