package app.component;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity: the activity itself and the components it was built in.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
    public final AppComponent appComponent;
    public final ServiceContainer serviceContainer;
    public final Activity activity;

    public ActivityComponent(AppComponent appComponent, ServiceContainer serviceContainer, Activity activity) {
        this.appComponent = appComponent;
        this.serviceContainer = serviceContainer;
        this.activity = activity;
    }
}
