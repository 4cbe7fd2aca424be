/*
 * Injects TimePickerView through the application component as soon as the view is constructed,
 * before the subclass's own constructor body runs.
 */
package app.core.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.component.AppComponent;
import app.component.TimePickerViewInjector;

import com.solvino.buzzkill.components.TimePickerView;

import dagger.hilt.internal.GeneratedComponentManager;

import views.TimePickerViewGeneratedInjector;

/**
 * Base of TimePickerView: injects the view through the application component when it is created.
 */
public abstract class BaseTimePickerView extends View {

  public BaseTimePickerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // The application object must implement GeneratedComponentManager. Because of the cast of this
    // to TimePickerView, any subclass that is not a TimePickerView throws ClassCastException here.
    AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
    ((TimePickerViewGeneratedInjector) new TimePickerViewInjector(component)).injectTimePickerView((TimePickerView) this);
  }
}
