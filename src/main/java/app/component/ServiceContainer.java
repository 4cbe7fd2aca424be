package app.component;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceContainer extends app.component.SettingsBase {
  public final app.component.ServiceContainer self = this;

  public final app.component.AppComponent module;

  public final Provider<ActivityRetainedLifecycle> provider;

  public ServiceContainer(app.component.AppComponent module) {

    this.module = module;

    // Only one ActivityRetainedLifecycle per container: the provider wrapped by DoubleCheck.provider is
    // built once here, so every call to getActivityRetainedLifecycle() goes through it.
    this.provider = DoubleCheck.provider(new DefaultProvider<ActivityRetainedLifecycle>());

  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provider.get();
  }

  @Override
  public final app.component.ComponentScope activityComponentBuilder() {
    return new app.component.ComponentScope(module, self);
  }

  /**
   * Returns a new RetainedLifecycleImpl on every get() call; any caching comes from the wrapper that holds it.
   */
  public static final class DefaultProvider<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
