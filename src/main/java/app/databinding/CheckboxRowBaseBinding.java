/*
 * Holds the checkbox and span text views of a checkbox row layout, plus the variables a concrete
 * subclass binds into them; it assigns the views once and leaves executeBindings() and the dirty
 * flags to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import com.solvino.buzzkill.ui.components.AnimatingMaterialCheckbox;
import com.solvino.buzzkill.components.spans.SpanTextView;

import java.io.Serializable;

import spans.SpanModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxRowBaseBinding extends ViewDataBinding {

  public final AnimatingMaterialCheckbox checkbox;
  public final SpanTextView spanText;
  public CharSequence label;
  public SpanModel spanModel;
  public Integer textColor;
  public Integer iconRes;
  public Serializable payload;
  public View.OnClickListener secondaryClickListener;
  public CompoundButton.OnCheckedChangeListener checkedListener;
  public Boolean checked;
  public View.OnClickListener clickListener;

  /**
   * The 0 passed up means the base class tracks no observable fields.
   */
  public CheckboxRowBaseBinding(DataBindingComponent bindingComponent, View root,
        AnimatingMaterialCheckbox checkbox, SpanTextView spanText) {
    super(bindingComponent, root, 0);
    this.checkbox = checkbox;
    this.spanText = spanText;
  }
}
