/*
 * Builds one activity's component. The app component and service container are fixed when the
 * builder is made. activity() records the activity and returns the same builder so calls can
 * chain, and build() hands all three to a new ActivityComponent.
 */
package app.component;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the component of one activity inside its activity-retained component.
 */
public final class ComponentScope implements ActivityComponentBuilder {
    private final AppComponent appComponent;
    private final ServiceContainer serviceContainer;
    /**
     * Set only by activity(); if that call never happens, build() passes null.
     */
    private Activity activity;

    public ComponentScope(AppComponent appComponent, ServiceContainer serviceContainer) {
        this.appComponent = appComponent;
        this.serviceContainer = serviceContainer;
    }

    @Override
    public ComponentScope activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponent(appComponent, serviceContainer, activity);
    }
}
