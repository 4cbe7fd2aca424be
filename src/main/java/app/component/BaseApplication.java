package app.component;

import android.app.Application;

import com.solvino.buzzkill.BuzzApp;

public abstract class BaseApplication extends Application implements qe.b_2 {
    // Boolean flag that ensures field injection of the Application happens exactly once
    public boolean injected = false;
    /**
     * The component manager creates the application component and hands it back through c().
     */
    public final ne.d_2 componentManager = new ne.d_2(
            new Object() {}
    );

    @Override
    public final Object c() {
        return componentManager.c();
    }

    @Override
    public void onCreate() {
        // The guard keeps install from running again if onCreate is called more than once;
        // injection happens before super.onCreate, so fields are set before the subclass body
        // runs.
        if (!injected) {
            injected = true;
            ((AppInjector) c()).install((BuzzApp) this);
        }
        super.onCreate();
    }
}
