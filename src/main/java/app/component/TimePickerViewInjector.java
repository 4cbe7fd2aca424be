/*
 * Holds the app component and, when injectTimePickerView is called, sets the view's utils field to
 * the component's textFormatter(); it creates nothing itself and keeps no other state.
 */
package app.component;

import com.solvino.buzzkill.components.TimePickerView;

import dagger.hilt.internal.GeneratedComponent;

import views.TimePickerViewGeneratedInjector;

/**
 * Injects the time formatter into TimePickerView through the app component.
 */
public final class TimePickerViewInjector implements TimePickerViewGeneratedInjector, GeneratedComponent {
    public final AppComponent appComponent;

    public TimePickerViewInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectTimePickerView(TimePickerView timePickerView) {
        timePickerView.utils = this.appComponent.textFormatter();
    }
}
