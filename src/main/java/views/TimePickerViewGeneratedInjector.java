/*
 * A single injection hook, called with the view whose fields are to be filled.
 */
package views;

import com.solvino.buzzkill.components.TimePickerView;

/**
 * Injects a TimePickerView; TimePickerViewInjector implements it.
 */
public interface TimePickerViewGeneratedInjector {
  void injectTimePickerView(TimePickerView timePickerView);
}
