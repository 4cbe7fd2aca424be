/*
 * Declares the view-model component's two lookup tables, both keyed by view model class: one maps
 * to a Provider for plain view models, the other to an object for assisted ones. A concrete
 * subclass supplies both maps.
 */
package app.component;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * The component of one view model: it hands Hilt's view model factory the provider of each view model
 * class (the entry point and component types come with {@link BaseRowModel}).
 */
public abstract class ViewModelComponentBase extends BaseRowModel implements ViewModelComponent {
    @Override
    public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

    @Override
    public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();
}
