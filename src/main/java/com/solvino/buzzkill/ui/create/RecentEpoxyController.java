package com.solvino.buzzkill.ui.create;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.h_2;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.data.model.HistoryId;

import items.RuleItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.component.DividerEpoxyModel;
import models.RuleModel;
import app.component.SmallTitleDescriptionModel;
import app.component.SpacerModel;

import state.RecentState;

import theme.ThemeUtils;

/**
 * Builds the list of recent notifications that match a rule, shown below the editor.
 */
public final class RecentEpoxyController extends TypedEpoxyController<RecentState> {

    public static final int $stable = 8;

    private final Activity activity;

    public RecentEpoxyController(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Nothing is added while showItems is false, so the list is empty until the state turns it on.
     */
    @Override
    public void buildModels(RecentState recentState) {
        RecentState recentState2 = recentState;
        Intrinsics.checkNotNullParameter(recentState2, "data");
        List<RuleItem> list = recentState2.items;
        final Activity activity = this.activity;
        if (recentState2.showItems) {
            SpacerModel spacerModel = new SpacerModel();
            // Fixed ids keep Epoxy diffing stable across rebuilds; the ids must not clash with the
            // per-rule ids added below.
            spacerModel.id("spacer-1");
            spacerModel.setHeightDp(100);
            add(spacerModel);
            EpoxyModel<h_2.a_2> dividerEpoxyModel = new DividerEpoxyModel();
            dividerEpoxyModel.id("divider");
            add(dividerEpoxyModel);
            SpacerModel spacerModel2 = new SpacerModel();
            spacerModel2.id("spacer-2");
            spacerModel2.setHeightDp(24);
            add(spacerModel2);
            // The header gets a different id when the list is empty, so Epoxy treats switching
            // between empty and non-empty as replacing one model with another rather than updating
            // it.
            if (!list.isEmpty()) {
                SmallTitleDescriptionModel smallTitleDescriptionModel = new SmallTitleDescriptionModel();
                smallTitleDescriptionModel.id("header");
                String string = activity.getString(R.string.matching_notifications);
                // onMutation is called before each field write so Epoxy can check that the model
                // is not changed after it has been added.
                smallTitleDescriptionModel.onMutation();
                smallTitleDescriptionModel.title = string;
                String string2 = activity.getString(R.string.matching_notifications_description);
                smallTitleDescriptionModel.onMutation();
                smallTitleDescriptionModel.description = string2;
                add(smallTitleDescriptionModel);
            } else {
                SmallTitleDescriptionModel smallTitleDescriptionModel2 = new SmallTitleDescriptionModel();
                smallTitleDescriptionModel2.id("header-empty");
                String string3 = activity.getString(R.string.matching_notifications);
                smallTitleDescriptionModel2.onMutation();
                smallTitleDescriptionModel2.title = string3;
                String string4 = activity.getString(R.string.no_matching_notifications_description);
                smallTitleDescriptionModel2.onMutation();
                smallTitleDescriptionModel2.description = string4;
                add(smallTitleDescriptionModel2);
            }
            SpacerModel spacerModel3 = new SpacerModel();
            spacerModel3.id("spacer-3");
            spacerModel3.setHeightDp(24);
            add(spacerModel3);
            for (RuleItem ruleItem : list) {
                RuleModel ruleModel = new RuleModel();
                // The rule id is the model id, so each RuleItem id must be unique within the list
                // or Epoxy reports duplicate ids.
                ruleModel.id(ruleItem.id);
                ruleModel.onMutation();
                ruleModel.item = ruleItem;
                final Integer backgroundColor = ThemeUtils.resolveColor(activity, R.attr.colorSurface);
                ruleModel.onMutation();
                ruleModel.backgroundColor = backgroundColor;
                // Icon and background both resolve colorSurface, so the icon takes the same colour
                // as the card.
                final Integer iconColor = ThemeUtils.resolveColor(activity, R.attr.colorSurface);
                ruleModel.onMutation();
                ruleModel.iconColor = iconColor;
                add(ruleModel);
                SpacerModel spacerModel4 = new SpacerModel();
                // The spacer id is derived from the rule id so it stays distinct per row and
                // follows the row when the list changes.
                spacerModel4.id("spacer-" + HistoryId.asString(ruleItem.id));
                spacerModel4.setHeightDp(20);
                add(spacerModel4);
            }
        }
    }
}
