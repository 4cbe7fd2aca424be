package app.component;

public final class ServiceContainer extends app.component.SettingsBase {
  public final app.component.ServiceContainer self = this;

  public final app.component.AppComponent module;

  public final re.c_2<ie.a_2> provider;

  public ServiceContainer(app.component.AppComponent module) {

    this.module = module;

    // Only one ie.a_2 per container: the provider wrapped by re.a_2.a is built once here, so every
    // call to b() goes through it.
    this.provider = re.a_2.a(new DefaultProvider<ie.a_2>());

  }

  @Override
  public final ie.a_2 b() {
    return provider.get();
  }

  @Override
  public final app.component.ComponentScope a() {
    return new app.component.ComponentScope(module, self);
  }

  /**
   * Returns a new me.e_2 on every get() call; any caching comes from the wrapper that holds it.
   */
  public static final class DefaultProvider<T> implements re.c_2<T> {
    @Override
    public final T get() {
      return (T) new me.e_2();
    }
  }
}
