/*
 * Abstract base for the time picker binding. It holds the label and the options button, plus the
 * values that subclasses store in setVariable: title text, picker listener, time blocks, options
 * click listener and payload.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.components.TimePickerView;
import com.solvino.buzzkill.utils.TimeBlock;

import java.io.Serializable;
import java.util.List;

public abstract class TimePickerBaseBinding extends androidx.databinding.ViewDataBinding {

  public String text;
  public TimePickerView.TimePickerListener listener;
  public List<TimeBlock> timeBlocks;
  public View.OnClickListener clickListener;
  public Serializable data;
  public final MaterialButton button;
  public final TextView label;

  /**
   * The button comes before the label in the argument list.
   */
  public TimePickerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button,
          TextView label) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.label = label;
  }
}
