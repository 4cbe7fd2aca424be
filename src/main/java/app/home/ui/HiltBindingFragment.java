/*
 * Lets the home fragment take part in Hilt injection. generatedComponent lazily builds one
 * component manager, and both onAttach overloads build a context wrapper and inject the fragment
 * the first time it attaches. getContext and the layout inflater then hand out wrapped contexts.
 * The inflater function given to the constructor goes straight to BaseFragment, and injection
 * casts this to HomeFragment, so the subclass must be that type.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import com.solvino.buzzkill.ui.home.HomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

/**
 * Base of the home fragment that sets up its Hilt component, wraps its context
 * and injects it once it is attached.
 */
public abstract class HiltBindingFragment<T extends androidx.databinding.ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Component manager for Hilt components, created lazily.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Context wrapper, created lazily from the base context.
   */
  public ContextWrapper contextWrapper;
  /**
   * Taken from the FragmentGetContextFix flag when the wrapper is first built; when true,
   * getContext keeps returning the wrapper after the fragment loses its base context.
   */
  public boolean hasParentContext;

  /**
   * Guards only the creation of componentManager in generatedComponent().
   */
  public final Object componentLock = new Object();

  /**
   * Set before injecting so later attaches skip it; each instance is injected at most once.
   */
  public boolean injected = false;

  public HiltBindingFragment(Function1<? super LayoutInflater, ? extends T> codeBlock) {
    super(codeBlock);
    hasParentContext = false;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching to a different activity than the one the existing wrapper was built for fails
    // this check.
    Preconditions.checkState(
        (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragmentInjector injector = ((HomeFragmentInjector) generatedComponent());
      injector.inject((HomeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
      injector.inject((HomeFragment) this);
    }
  }

  // Inflated views get a context that can reach this fragment's components.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field lets the unlocked read see a fully built
    // manager, and the lock keeps two threads from creating two managers.
    if (componentManager == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeContextWrapper() {
    // The wrapper is built once, from whatever base context exists at the first call, and reused
    // afterwards.
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless hasParentContext is true; otherwise ensures the wrapper
    // exists and returns it instead of the raw context.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }
}
