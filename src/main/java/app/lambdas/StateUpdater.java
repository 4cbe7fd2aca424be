/*
 * Implements several one-argument callbacks in one OneArgFunction: invoke switches on kind and
 * combines the stored target and extra with the incoming argument. Kind 0 derives a new
 * TimePickerState with a title resource and a batch-mode heading. Kind 1 counts how many times an
 * insets listener is attached to a view. Kinds 2 and 4 use the argument as an index into a list,
 * kind 3 forwards the argument to an EventDispatcher, and the default branch hands a stored float
 * to a callback.
 */
package app.lambdas;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.solvino.buzzkill.data.model.KeywordMatching;
import com.solvino.buzzkill.ui.components.KeywordPhraseDialog;
import com.solvino.buzzkill.ui.create.time.BatchModeTitle;
import com.solvino.buzzkill.ui.create.time.TimePickerState;
import com.solvino.buzzkill.ui.create.time.TimePickerViewModel;
import com.solvino.buzzkill.ui.history.HistoryFragment;
import com.solvino.buzzkill.ui.history.HistoryItem;
import com.solvino.buzzkill.utils.holder.StringHolder;

import events.EventDispatcher;

import functions.OneArgFunction;

import insets.InsetsDisposer;
import insets.InsetsHolder;
import insets.InsetsListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import lists.ListUtils;

import navigation.NavigationHelper;

import payloads.Payload;

import records.HistoryRecord;

import routes.RuleRoute;

import scatter.ValueBag;

import support.SpanFormatting;

import viewsupport.ViewSupport;

public final class StateUpdater
    implements OneArgFunction {

    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The parameter order is target, kind, extra, which differs from the field order.
     */
    public StateUpdater(Object target, int kind, Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override  // OneArgFunction
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                TimePickerViewModel model = (TimePickerViewModel) this.target;
                ArrayList list = (ArrayList) this.extra;
                // input is the previous state. Only its chunk is carried into the returned state;
                // the title, the list from extra and the heading are rebuilt.
                TimePickerState setState = (TimePickerState) input;
                boolean batchMode = model.batchMode;
                boolean inverted = model.inverted;
                BatchModeTitle batchModeTitle;
                if (batchMode) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    Context context = model.context;
                    String text;
                    if (model.restoreMode) {
                        text = context.getString(com.solvino.buzzkill.R.string.restore_batch_at_time);
                    } else {
                        text = context.getString(com.solvino.buzzkill.R.string.batch_during_hours);
                    }
                    SpanFormatting.appendTemplate(builder, context, Unit.INSTANCE, text, true, false);
                    batchModeTitle = new BatchModeTitle.Shown(SpannableString.valueOf(builder));
                } else {
                    batchModeTitle = BatchModeTitle.Hidden.INSTANCE;
                }

                int title;
                // The checks run in order. Batch mode with nothing selected gives
                // pick_never_batch, and batch mode with everything selected gives
                // pick_never_restore. Inverted mode with nothing selected gives pick_never_time.
                // Otherwise pick_selected_time applies to a partial selection, or to a full
                // selection when not inverted; anything else gives pick_any_time. For example, not
                // batch, not inverted, all selected yields pick_selected_time.
                if (batchMode && model.selection.isNoneSelected()) {
                    title = com.solvino.buzzkill.R.string.pick_never_batch;
                } else if (batchMode && model.selection.isAllSelected()) {
                    title = com.solvino.buzzkill.R.string.pick_never_restore;
                } else if (inverted && model.selection.isNoneSelected()) {
                    title = com.solvino.buzzkill.R.string.pick_never_time;
                } else {
                    title = com.solvino.buzzkill.R.string.pick_any_time;
                    if ((!inverted || !model.selection.isAllSelected()) && !model.selection.isNoneSelected()) {
                        title = com.solvino.buzzkill.R.string.pick_selected_time;
                    }
                }

                StringHolder holder = new StringHolder(Integer.valueOf(title), new Object[0], null, null);
                return new TimePickerState(setState.chunk, holder, list, batchModeTitle);
            }
            case 1: {
                InsetsHolder insetsHolder = (InsetsHolder) this.target;
                View view = (View) this.extra;
                InsetsListener listener = insetsHolder.listener;
                // Only the first attach installs the listener, sets the animation callback and
                // adds the attach-state listener. Later calls just raise attachCount, so the view
                // is not given the listener twice.
                if (insetsHolder.attachCount == 0) {
                    ViewSupport.InsetsApi.setListener(view, listener);
                    // Only an already-attached view is asked to apply insets again. This lets the
                    // new listener receive the current insets right away.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    ViewSupport.setAnimationCallback(view, listener);
                }
                insetsHolder.attachCount++;
                return new InsetsDisposer(insetsHolder, 0, view);
            }
            case 2: {
                HistoryItem item = (HistoryItem) this.target;
                HistoryFragment fragment = (HistoryFragment) this.extra;
                // The target must be a HistoryItem.Group, or the cast throws. An index outside the
                // entries list gives null, and then no navigation happens.
                HistoryRecord listItem = (HistoryRecord) ListUtils.getOrNull((Integer) input, ((HistoryItem.Group) item).entries);
                Unit unit;
                if (listItem == null) {
                    unit = Unit.INSTANCE;
                } else {
                    NavigationHelper.navigate(fragment, RuleRoute.Factory.create(RuleRoute.Companion, listItem.id, null, null, 6));
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 3:
                ((EventDispatcher) this.target).handle((Payload) this.extra, (ValueBag) input);
                return Unit.INSTANCE;
            case 4: {
                KeywordPhraseDialog dialog = (KeywordPhraseDialog) this.target;
                // The argument is an index into the extra list. An out-of-range index makes
                // List.get throw before the dialog is touched. A valid index sets the scope and
                // refreshes the dialog.
                dialog.scope = (KeywordMatching.Combination.KeywordScope) ((List) this.extra).get((Integer) input);
                dialog.refresh();
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.gestures.l_2 gesture = (androidx.compose.foundation.gestures.l_2) this.target;
                OneArgFunction callback = (OneArgFunction) this.extra;
                // The stored float is read and reset to 0 before the callback runs. Each pending
                // amount is therefore passed on once, even if the callback stores a new value.
                float pending = gesture.e;
                gesture.e = 0.0F;
                callback.invoke(pending);
                return Unit.INSTANCE;
            }
        }
    }
}
