/*
 * Builds the model list for the recent-items area from a RecentState. If showItems is false it
 * adds nothing, so the list is empty. Otherwise it adds a 100dp spacer, a divider and a 24dp
 * spacer, then a header whose description depends on whether there are items, another 24dp spacer,
 * and one rule card plus a 20dp spacer per item. TypedEpoxyController runs buildModels whenever
 * new data is set, and Epoxy matches rows across rebuilds by the model ids given here.
 */
package com.solvino.buzzkill.ui.create;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.data.model.HistoryId;

import dd.RuleItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.component.DividerEpoxyModel;
import models.RuleModel;
import app.component.SmallTitleDescriptionModel;
import app.component.SpacerModel;

import state.RecentState;

import com.solvino.buzzkill.utils.extensions.ThemeAttributesKt;

public final class RecentEpoxyController extends TypedEpoxyController<RecentState> {

    public static final int $stable = 8;

    /**
     * Used to resolve string resources and the theme colour, so it must stay valid for as long as
     * the controller builds models.
     */
    private final Activity activity;

    public RecentEpoxyController(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void buildModels(RecentState recentState) {
        Intrinsics.checkNotNullParameter(recentState, "data");
        List<RuleItem> list = recentState.items;
        // When false, no models are added at all, including the divider and header.
        if (recentState.showItems) {
            SpacerModel spacerModel = new SpacerModel();
            spacerModel.id("spacer-1");
            spacerModel.heightDp(100);
            add(spacerModel);
            EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> dividerEpoxyModel = new DividerEpoxyModel();
            dividerEpoxyModel.id("divider");
            add(dividerEpoxyModel);
            SpacerModel spacerModel2 = new SpacerModel();
            spacerModel2.id("spacer-2");
            spacerModel2.heightDp(24);
            add(spacerModel2);
            // The two headers use different ids, so Epoxy treats a switch between the empty and
            // the non-empty state as one row replaced by another, not as an update in place.
            if (!list.isEmpty()) {
                SmallTitleDescriptionModel smallTitleDescriptionModel = new SmallTitleDescriptionModel();
                smallTitleDescriptionModel.id("header");
                smallTitleDescriptionModel.title_String = activity.getString(R.string.matching_notifications);
                smallTitleDescriptionModel.description_String = activity.getString(R.string.matching_notifications_description);
                add(smallTitleDescriptionModel);
            } else {
                SmallTitleDescriptionModel smallTitleDescriptionModel2 = new SmallTitleDescriptionModel();
                smallTitleDescriptionModel2.id("header-empty");
                smallTitleDescriptionModel2.title_String = activity.getString(R.string.matching_notifications);
                smallTitleDescriptionModel2.description_String = activity.getString(R.string.no_matching_notifications_description);
                add(smallTitleDescriptionModel2);
            }
            SpacerModel spacerModel3 = new SpacerModel();
            spacerModel3.id("spacer-3");
            spacerModel3.heightDp(24);
            add(spacerModel3);
            // Border and background both take colorSurface, so the border has the same colour as
            // the card.
            final Integer surfaceColor = ThemeAttributesKt.resolveColorAttr(activity, R.attr.colorSurface);
            for (RuleItem ruleItem : list) {
                RuleModel ruleModel = new RuleModel();
                // The rule's own id becomes the model id, so ids must differ between items for
                // Epoxy to tell rows apart.
                ruleModel.id(ruleItem.id);
                ruleModel.item = ruleItem;
                ruleModel.backgroundColor = surfaceColor;
                ruleModel.borderColor = surfaceColor;
                add(ruleModel);
                SpacerModel spacerModel4 = new SpacerModel();
                // The spacer id is built from the rule id; it must not match spacer-1, spacer-2 or
                // spacer-3, or it would clash with the fixed spacers above.
                spacerModel4.id("spacer-" + HistoryId.describe(ruleItem.id));
                spacerModel4.heightDp(20);
                add(spacerModel4);
            }
        }
    }
}
