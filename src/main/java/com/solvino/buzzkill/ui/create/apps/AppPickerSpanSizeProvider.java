/*
 * Span-size callback that routes by index to one of two controller methods: 0 uses title sizing
 * and any other value uses section-header sizing. The grid's total span, position and item count
 * pass through unchanged.
 */
package com.solvino.buzzkill.ui.create.apps;

import com.airbnb.epoxy.EpoxyModel;

public final class AppPickerSpanSizeProvider implements EpoxyModel.SpanSizeOverrideCallback {
    public final int index;
    public final AppPickerEpoxyController controller;

    public AppPickerSpanSizeProvider(AppPickerEpoxyController appPickerEpoxyController, int index) {
        this.index = index;
        this.controller = appPickerEpoxyController;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch (this.index) {
            case 0:
                return AppPickerEpoxyController.titleSpanSize(this.controller, totalSpanCount, position, itemCount);
            default:
                return AppPickerEpoxyController.sectionHeaderSpanSize(this.controller, totalSpanCount, position, itemCount);
        }
    }
}
