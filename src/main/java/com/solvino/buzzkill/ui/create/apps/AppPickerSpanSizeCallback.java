/*
 * Span-size callback that routes by index to one of two controller methods: 0 uses dropdown sizing
 * and any other value uses button sizing. The grid's total span, position and item count pass
 * through unchanged.
 */
package com.solvino.buzzkill.ui.create.apps;

import com.airbnb.epoxy.EpoxyModel;

public final class AppPickerSpanSizeCallback implements EpoxyModel.SpanSizeOverrideCallback {
    public final int index;
    public final AppPickerEpoxyController controller;

    public AppPickerSpanSizeCallback(AppPickerEpoxyController appPickerEpoxyController, int index) {
        this.index = index;
        this.controller = appPickerEpoxyController;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch (this.index) {
            case 0:
                return AppPickerEpoxyController.dropdownSpanSize(this.controller, totalSpanCount, position, itemCount);
            default:
                return AppPickerEpoxyController.buttonSpanSize(this.controller, totalSpanCount, position, itemCount);
        }
    }
}
