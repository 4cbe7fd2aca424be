/*
 * Declares the vibration picker binding's shape: ten views fixed at construction, plus the picker
 * state and the view model. Only the view model has an abstract setter. state is a bare public
 * field, so assigning it schedules no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerViewModel;

import vibration.VibrationPickerState;

/** Views and variables of fragment_vibration_picker that VibrationPickerBinding binds. */
public abstract class VibrationPickerBindingBase extends ViewDataBinding {

    public final MaterialButton testButton;
    public final MaterialButton queueButton;
    public final MaterialButton undoButton;
    public final MaterialButton redoButton;
    public final LinearLayout controlsLayout;
    public final MaterialButton presetButton;
    public final MaterialButton clearButton;
    public final MaterialButton pushButton;
    public final MaterialButton popButton;
    public final ConstraintLayout workspace;
    public VibrationPickerState state;
    public VibrationPickerViewModel viewModel;

    /**
     * bindingComponent is typed Object and forwarded unchanged to ViewDataBinding. Views are
     * stored in argument order, so same-typed buttons swapped by a caller end up swapped without
     * any error.
     */
    protected VibrationPickerBindingBase(Object bindingComponent, View root, MaterialButton testButton,
            MaterialButton queueButton, MaterialButton undoButton, MaterialButton redoButton,
            LinearLayout controlsLayout, MaterialButton presetButton, MaterialButton clearButton,
            MaterialButton pushButton, MaterialButton popButton, ConstraintLayout workspace) {
        // Zero observable local fields: this base watches nothing itself.
        super(bindingComponent, root, 0);
        this.testButton = testButton;
        this.queueButton = queueButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.controlsLayout = controlsLayout;
        this.presetButton = presetButton;
        this.clearButton = clearButton;
        this.pushButton = pushButton;
        this.popButton = popButton;
        this.workspace = workspace;
    }

    public abstract void setViewModel(VibrationPickerViewModel viewModel);
}
