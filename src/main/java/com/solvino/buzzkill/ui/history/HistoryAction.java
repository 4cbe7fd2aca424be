/*
 * Defines the one-off events the history screen emits as subclasses of one abstract action type.
 * Value-carrying actions build equals, hashCode and toString from their fields, so two actions
 * with equal fields compare equal. Field-free actions are single shared instances that override
 * nothing, so they rely on Object identity.
 */
package com.solvino.buzzkill.ui.history;

import android.view.View;

import androidx.compose.ui.res.rynB.qUlYnRxbTMBzzH;

import com.solvino.buzzkill.data.model.HistoryId;
import com.solvino.buzzkill.data.model.RuleId;

import dd.RuleListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class HistoryAction {

    public static final class RuleIdAction extends HistoryAction {
        public final RuleId ruleId;

        public RuleIdAction(RuleId id) {
            super();
            // A null id is rejected at construction, which is what lets hashCode dereference
            // ruleId without a check.
            Intrinsics.checkNotNullParameter(id, "id");
            this.ruleId = id;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RuleIdAction)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ruleId, ((RuleIdAction) other).ruleId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hashes the RuleId's inner value rather than the RuleId itself, so equal actions hash
            // alike only as long as RuleId equality follows that value.
            return this.ruleId.value.hashCode();
        }

        public String toString() {
            // The prefix comes from a string constant and the closing parenthesis is appended by
            // hand, while the RuleId is rendered by its own toString.
            return new StringBuilder(qUlYnRxbTMBzzH.vbqtFRNFxg).append(this.ruleId).append(')').toString();
        }
    }

    public static final class OpenCreateRule extends HistoryAction {
        public final String historyId;

        public OpenCreateRule(String historyId) {
            super();
            Intrinsics.checkNotNullParameter(historyId, "historyId");
            this.historyId = historyId;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenCreateRule)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.historyId, ((OpenCreateRule) other).historyId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.historyId.hashCode();
        }

        public String toString() {
            // The id is formatted through HistoryId.describe, while equals and hashCode use the
            // raw historyId string.
            return "OpenCreateRule(historyId=" + HistoryId.describe(this.historyId) + ")";
        }
    }

    public static final class ShowKeyboard extends HistoryAction {
        public final boolean show;

        public ShowKeyboard(boolean show) {
            super();
            this.show = show;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowKeyboard)) {
                return false;
            }
            if (this.show != ((ShowKeyboard) other).show) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible
            // instances hash differently.
            return Boolean.hashCode(this.show);
        }

        public String toString() {
            return "ShowKeyboard(show=" + this.show + ")";
        }
    }

    public static final class ShowFilter extends HistoryAction {
        public static final ShowFilter INSTANCE = new ShowFilter();
    }

    public static final class ShowToast extends HistoryAction {
        public final int text;

        public ShowToast(int text) {
            super();
            this.text = text;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowToast) || this.text != ((ShowToast) other).text) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return Integer.hashCode(this.text);
        }

        public String toString() {
            // The label reads Toast rather than the class name ShowToast, so log searches should
            // look for that prefix.
            return "Toast(text=" + this.text + ")";
        }
    }

    public static final class OpenViewChanges extends HistoryAction {
        public final String bundleId;
        public final View view;

        public OpenViewChanges(View view, String bundleId) {
            super();
            // Both arguments are checked for null here, so equals and hashCode can call methods on
            // them without guards.
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(bundleId, "bundleId");
            this.view = view;
            this.bundleId = bundleId;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenViewChanges)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.view, ((OpenViewChanges) other).view)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bundleId, ((OpenViewChanges) other).bundleId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines 31 times the view hash with the bundleId hash. For a view hashing to 2 and
            // a bundleId of "a" (hash 97), the result is 2*31+97 = 159, and larger values wrap
            // around in int arithmetic.
            int i10 = this.view.hashCode()*31;
            return this.bundleId.hashCode() + i10;
        }

        public String toString() {
            return "OpenViewChanges(view=" + this.view + ", bundleId=" + this.bundleId + ")";
        }
    }

    public static final class ShowRulePicker extends HistoryAction {
        public final View anchor;
        public final List<RuleListItem> rules;

        /**
         * Neither argument is null-checked here, so callers must pass non-null values, because
         * hashCode calls hashCode on both and would throw on null.
         */
        public ShowRulePicker(View anchor, List<RuleListItem> rules) {
            super();
            this.anchor = anchor;
            this.rules = rules;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowRulePicker)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.anchor, ((ShowRulePicker) other).anchor)) {
                return false;
            }
            // The rules compare by List.equals, so two pickers at the same anchor with
            // element-wise equal lists are equal.
            if (!Intrinsics.areEqual(this.rules, ((ShowRulePicker) other).rules)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i10  = this.anchor.hashCode()*31;
            return this.rules.hashCode() + i10;
        }

        public String toString() {
            return "ShowRulePicker(anchor=" + this.anchor + ", rules=" + this.rules + ")";
        }
    }

    /**
     * Dismiss and DismissAction are separate singletons, so an instance of one never equals the
     * other.
     */
    public static final class Dismiss extends HistoryAction {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class DismissAction extends HistoryAction {
        public static final DismissAction INSTANCE = new DismissAction();
    }

    public static final class ClearAction extends HistoryAction {
        public static final ClearAction INSTANCE = new ClearAction();
    }
}
