/*
 * Combines four callback interfaces in one object built from an index and a target. Only onClick
 * reads the index: 1 goes to the Bluetooth picker, 2 to history, 4 to changes, and any other
 * value, 0 and 3 included, to the keyword picker's button handler. getSpanSize, b and a ignore the
 * index and cast the target to the type each one needs.
 */
package com.solvino.buzzkill.ui.create.apps;

import android.view.View;

import androidx.compose.ui.graphics.colorspace.Rgb;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerEpoxyController;
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerEpoxyController;
import com.solvino.buzzkill.ui.history.HistoryEpoxyController;
import com.solvino.buzzkill.ui.history.changes.ChangesEpoxyController;

import kotlin.ranges.RangesKt;

import models.HistoryItemBindingModel;
import app.component.KeywordButtonsBindingModel;
import app.component.WifiNetworkBindingModel;

public final class ControllerCallbackMux implements EpoxyModel.SpanSizeOverrideCallback, OnModelClickListener, e1.j_2, w6.a_2.a_3 {
    public final int index;
    public final Object target;

    public ControllerCallbackMux(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Every position takes its span size from the controller's emptySpanSize.
        return AppPickerEpoxyController.emptySpanSize((AppPickerEpoxyController) this.target, totalSpanCount, position, itemCount);
    }

    @Override
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        // Each branch casts the model and the target to the types its controller expects, so the
        // index has to match the kind of controller passed as target.
        switch (this.index) {
            case 1:
                BluetoothPickerEpoxyController.onDeviceClicked((BluetoothPickerEpoxyController) this.target,
                        (WifiNetworkBindingModel) model, (DataBindingEpoxyModel.DataBindingHolder) parentView,
                        clickedView, position);
                return;
            case 2:
                HistoryEpoxyController.onHistoryItemClicked((HistoryEpoxyController) this.target,
                        (HistoryItemBindingModel) model, (DataBindingEpoxyModel.DataBindingHolder) parentView,
                        clickedView, position);
                return;
            case 4:
                ChangesEpoxyController.onChangeClicked((ChangesEpoxyController) this.target,
                        (HistoryItemBindingModel) model, (DataBindingEpoxyModel.DataBindingHolder) parentView,
                        clickedView, position);
                return;
            default:
                KeywordPickerEpoxyController.onKeywordButtonClicked((KeywordPickerEpoxyController) this.target,
                        (KeywordButtonsBindingModel) model, (DataBindingEpoxyModel.DataBindingHolder) parentView,
                        clickedView, position);
                return;
        }
    }

    @Override
    public double b(double d) {
        Rgb rgb = (Rgb) this.target;
        // The value from rgb.k.b is clamped into the range from rgb.e to rgb.f; for example, 1.2
        // with bounds 0 and 1 gives 1.0. coerceIn throws IllegalArgumentException if the lower
        // bound is greater than the upper bound.
        return RangesKt.coerceIn(rgb.k.b(d), rgb.e, rgb.f);
    }

    @Override
    public Object a() {
        // Delegates unchanged to the target's a().
        return ((v6.c_2) this.target).a();
    }
}
