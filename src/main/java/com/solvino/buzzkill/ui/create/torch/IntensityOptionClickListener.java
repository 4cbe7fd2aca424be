/*
 * Opens a popup of the torch intensity options, anchored at the clicked view. The list comes from
 * the current picker state, and the choice is handed to the view model through a reference to its
 * int-taking pickedIntensityOption method.
 */
package com.solvino.buzzkill.ui.create.torch;

import android.view.View;

import ui.create.torch.TorchPickerState;

import java.util.List;

import ld.OptionsPopup;

public final class IntensityOptionClickListener implements View.OnClickListener {

    public final TorchPickerFragment fragment;

    public IntensityOptionClickListener(TorchPickerFragment torchPickerFragment) {
        this.fragment = torchPickerFragment;
    }

    public final void onClick(View view) {

        OptionsPopup popup = new OptionsPopup(view, 80);
        // The state holder must already have a value when the user clicks, since a null value
        // fails on this field read.
        List<String> displayed = ((TorchPickerState) fragment.getViewModel().state.getValue()).intensityOptions;
        TorchPickerViewModel model = fragment.getViewModel();
        popup.setOptions(displayed, new TorchPickerFragment$onActivityCreated$4$1(1, model, TorchPickerViewModel.class,
                "pickedIntensityOption", "pickedIntensityOption(I)V", 0));
        popup.show();
    }
}
