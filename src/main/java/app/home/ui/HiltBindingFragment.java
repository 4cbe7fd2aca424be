package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import com.solvino.buzzkill.ui.home.HomeFragment;

import jf.l_2;

import ne.i_2;

/**
 * Base of the home fragment that sets up its Hilt component, wraps its context
 * and injects it once it is attached.
 */
public abstract class HiltBindingFragment<T extends z3.e_2> extends BaseFragment<T> implements qe.b_2 {

  /**
   * Component manager for Hilt components, created lazily.
   */
  public volatile ne.f_2 componentManager;
  /**
   * Context wrapper, created lazily from the base context.
   */
  public i_2.a_2 contextWrapper;
  /**
   * Set from the base context when the wrapper is built. While it is true, getContext() keeps
   * returning the wrapper even after the base context is gone.
   */
  public boolean hasParentContext;

  /**
   * Guards only the creation of componentManager in c().
   */
  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads inject, so this flag makes injection happen once per fragment
   * instance.
   */
  public boolean injected = false;

  public HiltBindingFragment(l_2<? super LayoutInflater, ? extends T> codeBlock) {
    super(codeBlock);
    hasParentContext = false;
  }

  @Override
  public final void onAttach(Activity activity) {
    // This overload does not call super.onAttach, so it sets the flag that the fragment lifecycle
    // checks by itself.
    mCalled = true;
    i_2.a_2 wrapper = contextWrapper;
    // A repeated attach is allowed only with the same activity the existing wrapper was built for.
    ua.b_2.j(
        (wrapper == null || ne.f_2.b(wrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragmentInjector injector = ((HomeFragmentInjector) c());
      injector.inject((HomeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragmentInjector injector = (HomeFragmentInjector) c();
      injector.inject((HomeFragment) this);
    }
  }

  // Inflated views get a context that can reach this fragment's components.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new i_2.a_2(inflater, this));
  }

  @Override
  public final Object c() {
    // Double-checked creation. The field is volatile, so the unlocked read sees a fully built
    // manager.
    if (componentManager == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ne.f_2(this);
        }
      }
    }
    return componentManager.c();
  }

  public final void initializeContextWrapper() {
    // Built on the first attach only. Later attaches reuse this wrapper.
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = new i_2.a_2(base, this);
      hasParentContext = ke.a_2.a(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return me.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before the first attach, with no parent context, this returns null just as a detached
    // fragment would.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }
}
