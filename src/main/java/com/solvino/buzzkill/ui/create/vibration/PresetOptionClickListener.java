/*
 * Opens a popup of the vibration preset options from the current picker state, anchored at the
 * clicked view. The chosen entry goes to the view model through a reference to its int-taking
 * pickedPresetOption method.
 */
package com.solvino.buzzkill.ui.create.vibration;

import android.view.View;

import vibration.VibrationPickerState;

import java.util.List;

import ld.OptionsPopup;

public final class PresetOptionClickListener implements View.OnClickListener {

    public final VibrationPickerFragment fragment;

    public PresetOptionClickListener(VibrationPickerFragment vibrationPickerFragment) {
        this.fragment = vibrationPickerFragment;
    }

    public final void onClick(View view) {

        OptionsPopup popup = new OptionsPopup(view, 80);
        List<String> displayed = ((VibrationPickerState) fragment.getViewModel().state.getValue()).presetOptions;
        // The view model is fetched again after the state read, so the callback binds to the model
        // the fragment returns at click time.
        VibrationPickerViewModel model = fragment.getViewModel();
        popup.setOptions(displayed, new VibrationPickerFragment$onActivityCreated$3$1(1, model, VibrationPickerViewModel.class,
                "pickedPresetOption", "pickedPresetOption(I)V", 0));
        popup.show();
    }
}
