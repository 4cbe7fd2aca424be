/*
 * Opens a popup of the torch preset options from the current picker state, anchored at the clicked
 * view, and forwards the choice to the view model's pickedPresetOption(int) reference.
 */
package com.solvino.buzzkill.ui.create.torch;

import android.view.View;

import ui.create.torch.TorchPickerState;

import java.util.List;

import ld.OptionsPopup;

public final class PresetOptionClickListener implements View.OnClickListener {

    public final TorchPickerFragment fragment;

    public PresetOptionClickListener(TorchPickerFragment torchPickerFragment) {
        this.fragment = torchPickerFragment;
    }

    public final void onClick(View view) {

        OptionsPopup popup = new OptionsPopup(view, 80);
        List<String> displayed = ((TorchPickerState) fragment.getViewModel().state.getValue()).presetOptions;
        // The fragment is asked for its view model again after the state read, so the callback is
        // bound to whatever model the fragment returns at click time.
        TorchPickerViewModel model = fragment.getViewModel();
        popup.setOptions(displayed, new TorchPickerFragment$onActivityCreated$3$1(1, model, TorchPickerViewModel.class,
                "pickedPresetOption", "pickedPresetOption(I)V", 0));
        popup.show();
    }
}
