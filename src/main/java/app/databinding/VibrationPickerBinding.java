/*
 * Binds the vibration pattern editor screen. It turns a VibrationPickerState into the visibility
 * and enabled state of the buttons, and routes four button clicks to the VibrationPickerViewModel.
 * setVariable() sets bit 1 for a new state and setViewModel() sets bit 2, while invalidateAll()
 * sets bit 4, which attaches the click handlers and starts the transitions. Clicks read the
 * viewModel field when they happen, so executeBindings() never needs to handle bit 2. The save,
 * pop, push and clear handlers carry ids 4, 2, 3 and 1, which onClick() switches on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.ui.create.CreateViewModel;
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerAction;
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerViewModel;
import com.solvino.buzzkill.utils.VibrationPattern;
import bindings.ViewBindingAdapters;
import callback.ClickHandler;
import transitions.TransitionHelper;
import vibration.VibrationPickerState;

public final class VibrationPickerBinding extends VibrationPickerBindingBase implements ClickHandler.Listener {

    public static final SparseIntArray viewIdIndex;
    public final MaterialButton saveButton;
    public final ClickHandler popListener;
    public final ClickHandler pushListener;
    public final ClickHandler clearListener;
    public final ClickHandler saveListener;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // These ids fill slots 10 to 13 by view id, and slots 0 to 9 are found by tag, giving 14
        // slots in all.
        sparseIntArray.put(R.id.title, 10);
        sparseIntArray.put(R.id.workspace, 11);
        sparseIntArray.put(R.id.start_chain, 12);
        sparseIntArray.put(R.id.presetButton, 13);
    }

    public VibrationPickerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 14, viewIdIndex));
    }

    // The views array holds the layout's views by binding index.
    private VibrationPickerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        // Slot 0 (root layout) and slot 9 (save button) are kept in this class's own fields below,
        // and the other views used go to the base.
        super(bindingComponent, root, (MaterialButton) views[4], (MaterialButton) views[5], (MaterialButton) views[6], (MaterialButton) views[7], (LinearLayout) views[8], (MaterialButton) views[13], (MaterialButton) views[1], (MaterialButton) views[3], (MaterialButton) views[2], (ConstraintLayout) views[11]);
        // All bits set, so the first pass of executeBindings() refreshes every binding.
        this.dirtyFlags = -1L;
        this.testButton.setTag(null);
        this.queueButton.setTag(null);
        this.undoButton.setTag(null);
        this.redoButton.setTag(null);
        this.controlsLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.saveButton = (MaterialButton) views[9];
        this.saveButton.setTag(null);
        this.clearButton.setTag(null);
        this.pushButton.setTag(null);
        this.popButton.setTag(null);
        // The click handlers are created after the views are stored and before invalidateAll(), so executeBindings() has
        // listeners to attach on its first pass.
        this.setRootTag(root);
        this.saveListener = new ClickHandler(this, 4);
        this.popListener = new ClickHandler(this, 2);
        this.pushListener = new ClickHandler(this, 3);
        this.clearListener = new ClickHandler(this, 1);
        // Replaces the -1 with 4. The first pass then runs both the setup block and the state
        // block, which uses a null state unless one was set first.
        this.invalidateAll();
    }

    @Override
    public void onClick(final int n) {
        switch (n) {
            // Save throws if the view model's parentViewModel was never assigned. Otherwise it
            // stores the current pattern as a rule value keyed by the state's name, then sends a
            // DismissAction.
            case 4: {
                final VibrationPickerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final CreateViewModel parent = viewModel.parentViewModel;
                    if (parent == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentViewModel");
                        throw null;
                    }
                    parent.setRuleValue(((VibrationPickerState) viewModel.stateFlow.getValue()).name, viewModel.pattern);
                    viewModel.sendAction((VibrationPickerAction) VibrationPickerAction.DismissAction.INSTANCE);
                }
                break;
            }
            case 3: {
                final VibrationPickerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Push puts the current pattern on patternStack and starts the editor over
                    // from an empty pattern, which pop can later bring back.
                    viewModel.patternStack.push(viewModel.pattern);
                    viewModel.pattern = new VibrationPattern(java.util.Collections.emptyList(), 255);
                    viewModel.refresh();
                }
                break;
            }
            case 2: {
                final VibrationPickerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Pop makes the pattern on top of the stack the current one, and then calls
                    // refresh() after the change, as push does.
                    viewModel.pattern = (VibrationPattern) viewModel.patternStack.pop();
                    viewModel.refresh();
                }
                break;
            }
            case 1: {
                final VibrationPickerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clear();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VibrationPickerState state = this.state;
        // Mask 5 takes state bit 1 or setup bit 4, so the button states are rewritten on each new
        // state and on each invalidateAll().
        final long n = dirtyFlags & 0x5L;
        boolean testVisible;
        boolean clearEnabled;
        boolean popEnabled;
        boolean pushEnabled;
        boolean redoEnabled;
        boolean queueVisible;
        boolean undoEnabled;
        // With a null state, every one of the seven values stays false and is passed to its
        // control as false.
        if (n != 0L && state != null) {
            testVisible = state.testVisible;
            clearEnabled = state.clearEnabled;
            popEnabled = state.popEnabled;
            pushEnabled = state.pushEnabled;
            redoEnabled = state.redoEnabled;
            queueVisible = state.queueVisible;
            undoEnabled = state.undoEnabled;
        } else {
            undoEnabled = false;
            testVisible = false;
            clearEnabled = false;
            popEnabled = false;
            pushEnabled = false;
            redoEnabled = false;
            queueVisible = false;
        }
        if (n != 0L) {
            // For example, a state with only undoEnabled true, set through setVariable(), leaves
            // flags 1, so n = 1. The undo button is then enabled and the other six controls get
            // false.
            ViewBindingAdapters.setShown(this.testButton, testVisible);
            ViewBindingAdapters.setRevealed(this.queueButton, queueVisible);
            this.undoButton.setEnabled(undoEnabled);
            // The redoEnabled value goes to setRevealed(), not setEnabled(), the same adapter that
            // the queue button's visibility uses.
            ViewBindingAdapters.setRevealed(this.redoButton, redoEnabled);
            this.clearButton.setEnabled(clearEnabled);
            this.pushButton.setEnabled(pushEnabled);
            this.popButton.setEnabled(popEnabled);
        }
        // Setup bit 4 comes only from invalidateAll(), so the transitions and the four click
        // listeners are set once per invalidation, not on each state change.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            TransitionHelper.animate(this.controlsLayout, false, true);
            TransitionHelper.beginTransitions(this.rootLayout);
            TransitionHelper.animate(this.rootLayout, true, false);
            this.saveButton.setOnClickListener(this.saveListener);
            this.clearButton.setOnClickListener(this.clearListener);
            this.pushButton.setOnClickListener(this.pushListener);
            this.popButton.setOnClickListener(this.popListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the setup bit. The state bits are set when their values arrive through setVariable()
            // or setViewModel().
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.state == n) {
            this.state = (VibrationPickerState) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        if (BR.viewModel == n) {
            this.setViewModel((VibrationPickerViewModel) o);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final VibrationPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings(), so this rebind changes no view. onClick()
            // uses the new model on the next click.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
