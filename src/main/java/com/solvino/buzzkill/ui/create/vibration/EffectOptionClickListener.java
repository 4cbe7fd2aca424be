/*
 * Opens a popup of the vibration effect options from the current picker state, anchored at the
 * clicked view. The choice goes to the view model through a reference to its int-taking
 * pickedEffectOption method.
 */
package com.solvino.buzzkill.ui.create.vibration;

import android.view.View;

import vibration.VibrationPickerState;

import java.util.List;

import ld.OptionsPopup;

public final class EffectOptionClickListener implements View.OnClickListener {

    public final VibrationPickerFragment fragment;

    public EffectOptionClickListener(VibrationPickerFragment vibrationPickerFragment) {
        this.fragment = vibrationPickerFragment;
    }

    public final void onClick(View view) {
        OptionsPopup popup = new OptionsPopup(view, 80);
        // The state holder must already have a value on click, because a null value fails on this
        // field read.
        List<String> displayed = ((VibrationPickerState) fragment.getViewModel().state.getValue()).effectOptions;
        VibrationPickerViewModel model = fragment.getViewModel();
        popup.setOptions(displayed, new VibrationPickerFragment$onActivityCreated$6$1(1, model, VibrationPickerViewModel.class,
                "pickedEffectOption", "pickedEffectOption(I)V", 0));
        popup.show();
    }
}
