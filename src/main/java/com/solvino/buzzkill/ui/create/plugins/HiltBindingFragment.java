/*
 * Gives a fragment base class dependency injection and a wrapped context. On attach, the
 * fragment's context is wrapped once in a FragmentContextWrapper and the fragment is injected once
 * through the component that generatedComponent() builds lazily. The order is onAttach, then
 * initializeComponentContext, then injectIfNecessary. getContext, the layout inflater and the
 * default ViewModel factory all go through the same wrapper or component, so views and view models
 * created by the subclass share them.
 */
package com.solvino.buzzkill.ui.create.plugins;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import jf.Function1;

import ke.FragmentGetContextFix;

import me.DefaultViewModelFactories;

import ne.FragmentComponentManager;
import ne.ViewComponentManager;

import qd.BaseFragment;
import qe.GeneratedComponentManager;

import ua.RuleSettings;

/** Manages injection of member variables */
public abstract class HiltBindingFragment<T extends z3.e_2> extends BaseFragment<T> implements GeneratedComponentManager {

    /**
     * Built once from the first base context. getContext returns it, and onAttach(Activity)
     * compares its activity against a new one.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextFactory;
    /**
     * Read once from FragmentGetContextFix when the wrapper is built. When true, getContext still
     * returns the wrapper after the base context is gone.
     */
    public boolean disableGetContext = false;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectIfNecessary, so this flag keeps injection to a single
     * run.
     */
    public boolean isComponentInjected = false;

    public HiltBindingFragment(Function1<? super LayoutInflater, ? extends T> inflate) {
        super(inflate);
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets mCalled itself instead of calling super.onAttach(Activity), because the fragment
        // framework checks this flag after onAttach returns.
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper componentContextFactory = this.componentContextFactory;
        // First attach: the wrapper is null, so the check passes. Later attach: the wrapper's
        // activity must be the same instance, so attaching first to activity A and then to B makes
        // the condition false.
        RuleSettings.checkState(componentContextFactory == null || FragmentComponentManager.findActivity(componentContextFactory) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    private void injectIfNecessary() {
        // The flag is set before the call so a re-entrant attach cannot inject twice. The casts
        // throw ClassCastException unless the component implements PluginPickerInjector and this
        // is a PluginPickerFragment.
        if (!isComponentInjected) {
            isComponentInjected = true;
            ((PluginPickerInjector) generatedComponent()).injectFragment((PluginPickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive a context that wraps both the inflater and this
        // fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override 
    public final Object generatedComponent() {
        // The outer test skips the lock once the manager exists. The inner test stops two racing
        // threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, so it stays tied to the first attached context.
        if (this.componentContextFactory == null) {
            // Uses super.getContext, not the overridden getContext, because that override calls
            // back into this method and would recurse.
            Context superContext = super.getContext();
            this.componentContextFactory = new ViewComponentManager.FragmentContextWrapper(superContext, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Detached (base context null) returns null, unless the fix flag is set, in which case the
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContextFactory;
    }
}
