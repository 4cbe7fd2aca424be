/*
 * Callback contract receiving the time picker fragment on exclude clicks.
 */
package app.lambdas;

import com.solvino.buzzkill.ui.create.time.TimePickerFragment;

public interface TimePickerCallback {

    void onExcludeClick(TimePickerFragment pickerFragment);
}
