/*
 * Provides a base fragment that wires Hilt injection into the fragment lifecycle. On attach, it
 * wraps the host context in a component context, creates the fragment component manager lazily,
 * and injects once through IntroFragmentInjector. Because it casts itself to IntroFragment for
 * injection, a subclass that is not an IntroFragment fails with ClassCastException on attach.
 * Context, layout inflater and view-model factory all pass through Hilt wrappers, so views and
 * view models created from this fragment see the component.
 */
package gd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvino.buzzkill.ui.intro.IntroFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until ensureComponentManager first runs. After that, it is the Hilt wrapper that
     * getContext returns.
     */
    public ContextWrapper componentContext;
    /**
     * Set from the Hilt flag on the first wrap. When it is true, getContext keeps returning the
     * wrapper even after super.getContext() becomes null.
     */
    public boolean contextCreated = false;
    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads can run for one attach, so this flag keeps injection to a single
     * call.
     */
    public boolean injected = false;

    public HiltBaseFragment() {}

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a reattach to a different activity, because the existing wrapper would still
        // point at the old one.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((IntroFragmentInjector) generatedComponent()).inject((IntroFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((IntroFragmentInjector) generatedComponent()).inject((IntroFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context so that views inflated from it can be
        // injected too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // Only the first call creates the wrapper. Later calls keep it, so the wrapper is tied to
        // the first host context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                // Double-checked lock
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models receive their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the Hilt flag kept the wrapper alive.
        if (super.getContext() == null && !contextCreated) {
            return null;
        } else {
            ensureComponentManager();
            return componentContext;
        }
    }
}
