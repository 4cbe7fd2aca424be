/*
 * Opens a popup of the vibration intensity options from the current picker state, anchored at the
 * clicked view. The chosen entry goes to the view model through a reference to its int-taking
 * pickedIntensityOption method.
 */
package com.solvino.buzzkill.ui.create.vibration;

import android.view.View;

import vibration.VibrationPickerState;

import java.util.List;

import ld.OptionsPopup;

public final class IntensityOptionClickListener implements View.OnClickListener {

    public final VibrationPickerFragment fragment;

    public IntensityOptionClickListener(VibrationPickerFragment vibrationPickerFragment) {
        this.fragment = vibrationPickerFragment;
    }

    public final void onClick(View view) {
        OptionsPopup popup = new OptionsPopup(view, 80);
        // The state must already hold a value when clicked, since a null value fails on this field
        // read.
        List<String> displayed = ((VibrationPickerState) fragment.getViewModel().state.getValue()).intensityOptions;
        VibrationPickerViewModel model = fragment.getViewModel();
        popup.setOptions(displayed, new VibrationPickerFragment$onActivityCreated$4$1(1, model, VibrationPickerViewModel.class,
                "pickedIntensityOption", "pickedIntensityOption(I)V", 0));
        popup.show();
    }
}
