/*
 * Base for a ChangesFragment that builds a component-aware context and injects the fragment when
 * it is attached. Either onAttach overload builds the context wrapper once, then casts the lazily
 * created component to ChangesInjector and injects this fragment. getContext, onGetLayoutInflater
 * and the default view-model factory all hand out component-aware versions of what the plain
 * fragment would return.
 */
package app.history.changes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import com.solvino.buzzkill.ui.history.changes.ChangesFragment;

import flags.FragmentGetContextFix;

import functions.Function1;

import internal.Preconditions;

import lifecycle.DefaultViewModelFactories;

import managers.FragmentComponentManager;
import managers.ViewComponentManager;

public abstract class InjectableChangesFragment<T extends z3.e_2> extends BaseFragment<T> implements qe.b_2 {
  public ViewComponentManager.FragmentContextWrapper componentContext;
  public volatile FragmentComponentManager componentManager;
  public boolean contextWrapperNeeded = false;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  public InjectableChangesFragment(Function1<? super LayoutInflater, ? extends T> inflate) {
    super(inflate);
  }
  
  @Override
  public final void onAttach(Activity activity) {
    // Sets mCalled directly instead of calling super.onAttach(Activity), which satisfies the
    // framework's check that the super method ran.
    this.mCalled = true;
    ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContext;
    // A later attach is only allowed to the activity the existing wrapper was built for; any other
    // activity fails the checkState with the given message.
    boolean sameActivity = true;
    if (componentContextWrapper != null) {
      if (FragmentComponentManager.findActivity(componentContextWrapper) != activity)
        sameActivity = false; 
    } 
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Members are injected only on the first attach.
    if (!this.injected) {
      this.injected = true;
      ((ChangesInjector)generatedComponent()).injectChangesFragment(
          (ChangesFragment)this);
    } 
  }
  
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The injected flag is shared with the Activity overload, so whichever overload runs first
    // injects and the other skips.
    if (!this.injected) {
      this.injected = true;
      ((ChangesInjector)generatedComponent()).injectChangesFragment(
          (ChangesFragment)this);
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater receive a FragmentContextWrapper built from this
    // inflater and this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
  
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and componentLock ensure only one
    // FragmentComponentManager is created, even with concurrent callers.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }
  
  public final void initializeComponentContext() {
    // Runs once and reads super.getContext(), so it must follow attach; contextWrapperNeeded is
    // fixed at that moment.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  // Hands out the wrapped component context instead of the plain one.
  @Override
  public final Context getContext() {
    // After detach super.getContext() is null: with contextWrapperNeeded false this returns null,
    // with it true the earlier wrapper is still returned.
    if (super.getContext() != null || this.contextWrapperNeeded) {
      initializeComponentContext();
      return this.componentContext;
    } 
    return null;
  }
}
