/*
 * Adapts Epoxy's click and span-size callbacks to static methods of one AppPickerEpoxyController
 * and passes every argument through unchanged.
 */
package com.solvino.buzzkill.ui.create.apps;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import models.AppItemBindingModel;

public final class AppPickerClickListener implements EpoxyModel.SpanSizeOverrideCallback, OnModelClickListener {
    public final AppPickerEpoxyController controller;

    public AppPickerClickListener(AppPickerEpoxyController appPickerEpoxyController) {
        this.controller = appPickerEpoxyController;
    }

    @Override
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        // The model must be an AppItemBindingModel and the parent a DataBindingHolder; any other
        // type fails the cast with ClassCastException.
        AppPickerEpoxyController.onAppClicked(this.controller, (AppItemBindingModel) model,
                (DataBindingEpoxyModel.DataBindingHolder) parentView, clickedView, position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The controller alone decides the span size for every position.
        return AppPickerEpoxyController.appSpanSize(this.controller, totalSpanCount, position, itemCount);
    }
}
