/*
 * Serves as the per-activity Hilt component, handing out builders for fragment components and for
 * view model components. Both kinds of builder capture the application component and this activity
 * component, so what they build reaches the same singletons. getHiltInternalFactoryFactory pairs
 * the map of view model classes with the view model builder, so the factory can tell which classes
 * ViewModelFactoryComponent builds. Nothing here is cached: every call makes a new builder, and
 * every build makes a new component.
 */
package app.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity: it builds the components of the activity's fragments and of the view
 * models they ask for.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    /**
     * Handed unchanged to every fragment and view model component built here, so they share the
     * application singletons.
     */
    public final AppComponent appComponent;
    /**
     * The retained component from AppComponent.retainedComponentBuilder. Fragment injectors
     * receive it, and view model components do not.
     */
    public final ServiceContainer serviceContainer;
    public final Activity activity;

    public ActivityComponent(AppComponent appComponent, ServiceContainer serviceContainer, Activity activity) {
        this.appComponent = appComponent;
        this.serviceContainer = serviceContainer;
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder per call, so two fragments never share builder state.
        return new FragmentComponentBuilder() {
            // Null until fragment() is called. build passes whatever was set last, null included.
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // ActivityComponent.this is needed because a bare this here would be the anonymous
                // builder.
                return new FragmentInjector(appComponent, serviceContainer, ActivityComponent.this, fragment);
            }
        };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs a fresh key map with a fresh view model builder on every call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                getViewModelComponentBuilder());
    }

    /** The view model classes that ViewModelFactoryComponent builds. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // A new HashMap each call, so one caller's change to it never reaches another.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> viewModelClass : new Class<?>[] {
                com.solvino.buzzkill.ui.create.apps.AppPickerViewModel.class,
                com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerViewModel.class,
                com.solvino.buzzkill.ui.history.changes.ChangesViewModel.class,
                com.solvino.buzzkill.ui.create.CreateViewModel.class,
                com.solvino.buzzkill.ui.history.HistoryViewModel.class,
                com.solvino.buzzkill.ui.home.HomeViewModel.class,
                com.solvino.buzzkill.ui.create.keywords.KeywordPickerViewModel.class,
                com.solvino.buzzkill.ui.create.location.LocationPickerViewModel.class,
                com.solvino.buzzkill.ui.create.plugins.PluginPickerViewModel.class,
                com.solvino.buzzkill.ui.rules.RulesViewModel.class,
                com.solvino.buzzkill.ui.shortcut.ShortcutViewModel.class,
                com.solvino.buzzkill.ui.suggestions.SuggestionsViewModel.class,
                com.solvino.buzzkill.ui.create.time.TimePickerViewModel.class,
                com.solvino.buzzkill.ui.create.torch.TorchPickerViewModel.class,
                com.solvino.buzzkill.ui.create.vibration.VibrationPickerViewModel.class}) {
            // Every value is TRUE. For example, HomeViewModel.class maps to TRUE, while a class
            // absent from the array is not a key at all.
            keys.put(viewModelClass, Boolean.TRUE);
        }
        return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            // Null until savedStateHandle() is called, and build passes it as is.
            private SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.handle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is neither stored nor passed to ViewModelFactoryComponent.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build makes a new ViewModelFactoryComponent with the last handle set, and
                // without the service container.
                return new ViewModelFactoryComponent(appComponent, ActivityComponent.this, handle);
            }
        };
    }
}
