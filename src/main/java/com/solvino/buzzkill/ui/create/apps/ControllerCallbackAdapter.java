/*
 * Serves as one callback object for three interfaces, and only onClick reads the index: 1 routes
 * to the rules controller and any other value to the keyword picker. getSpanSize always treats
 * target as an AppPickerEpoxyController and returns its loading span. b always treats target as an
 * r_2 and delegates to e1.f_2.d. The target must match the cast of whichever method is called, or
 * a ClassCastException follows.
 */
package com.solvino.buzzkill.ui.create.apps;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerEpoxyController;
import com.solvino.buzzkill.ui.rules.RulesEpoxyController;

import e1.r_2;

import app.component.KeywordChoiceBindingModel;
import app.component.RuleBindingModel;

public final class ControllerCallbackAdapter implements EpoxyModel.SpanSizeOverrideCallback, OnModelClickListener, e1.j_2 {
    public final int index;
    public final Object target;

    public ControllerCallbackAdapter(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        switch (this.index) {
            case 1:
                RulesEpoxyController.onRuleClicked((RulesEpoxyController) this.target, (RuleBindingModel) model,
                        (DataBindingEpoxyModel.DataBindingHolder) parentView, clickedView, position);
                return;
            default:
                KeywordPickerEpoxyController.onKeywordChoiceClicked((KeywordPickerEpoxyController) this.target,
                        (KeywordChoiceBindingModel) model, (DataBindingEpoxyModel.DataBindingHolder) parentView,
                        clickedView, position);
                return;
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Ignores the index; every position gets the controller's loading span size.
        return AppPickerEpoxyController.loadingSpanSize((AppPickerEpoxyController) this.target, totalSpanCount, position, itemCount);
    }

    @Override
    public double b(double d) {
        r_2 params = (r_2) this.target;
        float[] array = e1.f_2.a;
        return e1.f_2.d(params, d);
    }
}
