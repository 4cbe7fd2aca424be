/*
 * Supplies the app picker fragment with a wrapped context and a lazily built component, and
 * injects the fragment once. Both attach paths, B with an Activity and C with a Context, create
 * the context wrapper if it is absent and then inject only while injected is still false. m()
 * hands out that wrapper, and H clones the layout inflater into a new wrapper built around the
 * inflater and this fragment.
 */
package com.solvino.buzzkill.ui.create.apps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import base.BaseFragment;

import kotlin.jvm.functions.Function1;

public abstract class AppPickerFragmentBase<T extends z3.e_2> extends BaseFragment<T> implements qe.b_2 {
    public ne.i_2.a_2 componentManager;
    public volatile ne.f_2 generatedComponent;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AppPickerFragmentBase(Function1<? super LayoutInflater, ? extends T> inflate) {
        super(inflate);
    }

    @Override // androidx.fragment.app.Fragment
    public final void B(Activity activity) {
        this.G = true;
        // The condition holds when no wrapper exists yet or when the existing one resolves to this
        // same activity.
        ua.b_2.j(this.componentManager == null || ne.f_2.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The cast requires this object to be an AppPickerFragment; the flag stops a repeated
        // attach from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((AppPickerInjector) c()).injectFragment((AppPickerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void C(Context context) {
        super.C(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((AppPickerInjector) c()).injectFragment((AppPickerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        return inflater.cloneInContext(new ne.i_2.a_2(inflater, this));
    }

    @Override
    public final Object c() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // component, and the second check under componentLock stops two threads from each creating
        // one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ne.f_2(this);
                }
            }
        }
        return this.generatedComponent.c();
    }

    @Override
    public final w0_2.b_2 d() {
        return me.a_2.b(this, super.d());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ne.i_2.a_2(super.m(), this);
            this.contextInjected = ke.a_2.a(super.m());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context m() {
        // Returns null only when there is no base context and no injected context was recorded.
        if (super.m() == null && !this.contextInjected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
}
