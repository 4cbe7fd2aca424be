/*
 * Binds a picker screen with a recycler view, a container and an add button inside a root
 * ConstraintLayout, and forwards add-button clicks to the view model. The constructor creates an
 * id-1 ClickHandler for this binding, and the refresh pass started by invalidateAll() runs the
 * transitions and attaches that handler. onClick() reads the viewModel field at click time.
 * Because of that, setViewModel() only records the model and sets bit 1, which executeBindings()
 * does not test.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerState;
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerViewModel;

import callback.ClickHandler;
import transitions.TransitionHelper;

public final class BluetoothPickerBinding extends BluetoothPickerBindingBase implements ClickHandler.Listener {

    public final MaterialButton addButton;
    public final ClickHandler addListener;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public BluetoothPickerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // There are four slots, all found by tag because no id map is given: root layout, recycler
        // view, container and add button.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null));
    }

    // The views array holds the layout's views by binding index.
    private BluetoothPickerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        super(bindingComponent, root, (EpoxyRecyclerView) views[1], (LinearLayout) views[2]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.addButton = (MaterialButton) views[3];
        this.addButton.setTag(null);
        this.setRootTag(root);
        // The id 1 comes back through onClick(). Since this is the only handler, onClick() ignores
        // the id.
        this.addListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void onClick(final int n) {
        // A click before any view model is set does nothing.
        final BluetoothPickerViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The view model hands no condition or the ticked devices to the editor.
            viewModel.confirm();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 is the refresh bit from invalidateAll(). The listener and transitions are set up
        // only on that pass, not when the view model changes.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            TransitionHelper.animate(this.recyclerView, true, false);
            TransitionHelper.animate(this.container, false, true);
            TransitionHelper.beginTransitions(this.rootLayout);
            this.addButton.setOnClickListener(this.addListener);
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
            // Overwrites any pending bits with the refresh bit alone. That is enough, since bit 4
            // is the only bit executeBindings() reads.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.viewModel == n) {
            this.setViewModel((BluetoothPickerViewModel) o);
            return true;
        }
        if (BR.state == n) {
            final BluetoothPickerState state = (BluetoothPickerState) o;
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final BluetoothPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyChange();
        // The rebind is still requested, but with only bit 1 set executeBindings() changes no
        // view.
        this.requestRebind();
    }
}
