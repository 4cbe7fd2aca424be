/*
 * Opens a popup of the duration options from the torch picker state, anchored at the clicked view.
 * The picked entry goes to the view model's pickedOffOption(int) reference. The on-duration
 * listener shows this same durationOptions list.
 */
package com.solvino.buzzkill.ui.create.torch;

import android.view.View;

import ui.create.torch.TorchPickerState;

import java.util.List;

import ld.OptionsPopup;

public final class OffOptionClickListener implements View.OnClickListener {

    public final TorchPickerFragment fragment;

    public OffOptionClickListener(TorchPickerFragment torchPickerFragment) {
        this.fragment = torchPickerFragment;
    }
    public final void onClick(View view) {
        OptionsPopup popup = new OptionsPopup(view, 80);
        List<String> displayed = ((TorchPickerState) fragment.getViewModel().state.getValue()).durationOptions;
        TorchPickerViewModel model = fragment.getViewModel();
        popup.setOptions(displayed, new TorchPickerFragment$onActivityCreated$6$1(1, model, TorchPickerViewModel.class,
                "pickedOffOption", "pickedOffOption(I)V", 0));
        popup.show();
    }
}
