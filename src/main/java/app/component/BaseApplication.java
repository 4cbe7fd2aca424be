/*
 * Creates the app's dependency component on demand and injects the application with it during
 * onCreate. The supplier builds an AppComponent around this application; onCreate casts the
 * component to AppInjector and installs into this object as a BuzzApp, so a concrete subclass must
 * be a BuzzApp or the cast fails.
 */
package app.component;

import android.app.Application;

import com.solvino.buzzkill.BuzzApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    // Boolean flag that ensures field injection of the Application happens exactly once
    public boolean injected = false;
    /**
     * The component manager creates the application component and hands it back through generatedComponent().
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ApplicationContextModule(BaseApplication.this));
                }
            }
    );

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).install((BuzzApp) this);
        }
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // start-up code runs.
        super.onCreate();
    }
}
