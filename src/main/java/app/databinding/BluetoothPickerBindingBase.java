/*
 * Declares the Bluetooth picker binding's shape. The list and container views are fixed at
 * construction, while the view model is set through setViewModel, which a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerViewModel;

/**
 * Holds the Bluetooth picker's list and container views and its view model.
 */
public abstract class BluetoothPickerBindingBase extends androidx.databinding.ViewDataBinding {

    public final EpoxyRecyclerView recyclerView;
    public final LinearLayout container;
    public BluetoothPickerViewModel viewModel;

    public BluetoothPickerBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root,
            EpoxyRecyclerView recyclerView, LinearLayout container) {
        // Zero observable local fields: this base watches no observable property itself.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setViewModel(BluetoothPickerViewModel viewModel);
}
