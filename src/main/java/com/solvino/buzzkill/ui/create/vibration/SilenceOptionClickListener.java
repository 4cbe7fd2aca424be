/*
 * Opens a popup, anchored at the clicked view, that lists the vibrationOptions entries of the
 * current vibration picker state. The choice is routed to the view model through a reference whose
 * signature names pickedSilenceOption taking an int.
 */
package com.solvino.buzzkill.ui.create.vibration;

import android.view.View;

import androidx.compose.ui.contentcapture.BhkK.QeNeGlGDv;

import vibration.VibrationPickerState;

import java.util.List;

import ld.OptionsPopup;

public final class SilenceOptionClickListener implements View.OnClickListener {

    public final VibrationPickerFragment fragment;

    public SilenceOptionClickListener(VibrationPickerFragment vibrationPickerFragment) {
        this.fragment = vibrationPickerFragment;
    }

    public final void onClick(View view) {

        OptionsPopup popup = new OptionsPopup(view, 80);
        List<String> displayed = ((VibrationPickerState) fragment.getViewModel().state.getValue()).vibrationOptions;
        VibrationPickerViewModel model = fragment.getViewModel();
        // The name argument of the reference comes from the QeNeGlGDv.MsiDkNH constant rather than
        // a literal, while the signature string still names the target method.
        popup.setOptions(displayed, new VibrationPickerFragment$onActivityCreated$7$1(1, model, VibrationPickerViewModel.class,
                QeNeGlGDv.MsiDkNH, "pickedSilenceOption(I)V", 0));
        popup.show();
    }
}
