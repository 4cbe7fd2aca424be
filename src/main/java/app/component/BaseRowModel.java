/*
 * Abstract class with no members that only implements two Hilt interfaces.
 */
package app.component;

public abstract class BaseRowModel implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {}
