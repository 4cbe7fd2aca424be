/*
 * Connects a fragment to a dependency-injection component. The host context is wrapped once in a
 * component context, and a component manager is created lazily under a lock. Both attach
 * callbacks, B with an activity and C with a context, build the wrapper and then perform the
 * one-time component lookup guarded by injectedFlag. m returns the wrapper in place of the base
 * context. H clones the inflater with the same wrapper type, so views inflate against it.
 */
package ui.create.torch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import com.solvino.buzzkill.ui.create.torch.TorchPickerFragment;

import jf.l_2;

import ne.i_2;

import base.BaseFragment;

public abstract class HiltFragmentBase<T extends z3.e_2> extends BaseFragment<T> implements qe.b_2 {
    public i_2.a_2 componentContext;
    /**
     * Volatile so the unlocked read in c sees a fully constructed manager.
     */
    public volatile ne.f_2 componentManager;
    /**
     * Set from the base context when the wrapper is first built; m uses it to decide whether to
     * return null.
     */
    public boolean injected;
    public final Object componentLock;
    /**
     * Ensures the component lookup and cast run only on the first attach callback that reaches
     * them.
     */
    public boolean injectedFlag;

    public HiltFragmentBase(l_2<? super LayoutInflater, ? extends T> function1) {
        super(function1);
        this.injected = false;
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final void B(Activity activity) {
        this.G = true;
        i_2.a_2 contextWrapper = this.componentContext;
        // The condition holds when no wrapper exists yet or the wrapper resolves to this same
        // activity; a second attach with a different context fails it.
        ua.b_2.j(contextWrapper == null || ne.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((TorchPickerFragmentInjector) c()).getClass();
            TorchPickerFragment fragment = (TorchPickerFragment) this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((TorchPickerFragmentInjector) c()).getClass();
            TorchPickerFragment fragment = (TorchPickerFragment) this;
        }
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        return inflater.cloneInContext(new i_2.a_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking: the lock stops two threads from each creating a manager, and the
        // inner null test catches a manager created while waiting.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ne.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    public final void initializeComponentContext() {
        // Built only once, so later calls keep the first wrapper and the first computed injected
        // value.
        if (this.componentContext == null) {
            this.componentContext = new i_2.a_2(super.m(), this);
            this.injected = ke.a_2.a(super.m());
        }
    }

    @Override
    public final w0_2.b_2 d() {
        return me.a_2.b(this, super.d());
    }

    @Override
    public final Context m() {
        // Returns null only when there is no base context and injected is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.m() == null && !this.injected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
