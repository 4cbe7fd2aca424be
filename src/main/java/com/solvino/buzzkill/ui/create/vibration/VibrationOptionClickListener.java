/*
 * Opens a popup of the vibration options from the current picker state, anchored at the clicked
 * view. The chosen entry goes to the view model through a reference to its int-taking
 * pickedVibrationOption method. The silence listener shows this same vibrationOptions list.
 */
package com.solvino.buzzkill.ui.create.vibration;

import android.view.View;

import vibration.VibrationPickerState;

import java.util.List;

import ld.OptionsPopup;

public final class VibrationOptionClickListener implements View.OnClickListener {


    public final VibrationPickerFragment fragment;

    public VibrationOptionClickListener(VibrationPickerFragment vibrationPickerFragment) {
        this.fragment = vibrationPickerFragment;
    }

    public final void onClick(View view) {
        OptionsPopup popup = new OptionsPopup(view, 80);
        List<String> displayed = ((VibrationPickerState) fragment.getViewModel().state.getValue()).vibrationOptions;
        VibrationPickerViewModel model = fragment.getViewModel();
        popup.setOptions(displayed, new VibrationPickerFragment$onActivityCreated$5$1(1, model, VibrationPickerViewModel.class,
                "pickedVibrationOption", "pickedVibrationOption(I)V", 0));
        popup.show();
    }
}
