/*
 * Defines a navigation action, ActionCreate, that carries a rule id, an optional history id string
 * and a suggestion to the destination of R.id.action_create. getArguments packs the three values
 * into a new Bundle under the keys id, historyId and suggestion. equals, hashCode and toString
 * work over the same three fields. The Companion holder has no members.
 */
package app.component;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.data.model.HistoryId;
import com.solvino.buzzkill.data.model.RuleId;
import com.solvino.buzzkill.ui.suggestions.Suggestion;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RuleCreateNavigation {

    public static final Companion Companion = new Companion();

    /**
     * Implements NavDirections, so a navigation controller can read the action id and the argument
     * Bundle from it.
     */
    public static final class ActionCreate implements NavDirections {

        public final RuleId ruleId;

        /**
         * Kept as a raw String and wrapped in HistoryId only when the Bundle is built; null stays
         * null.
         */
        public final String historyId;

        public final Suggestion suggestion;

        public ActionCreate(RuleId ruleId, String historyId, Suggestion suggestion) {
            this.ruleId = ruleId;
            this.historyId = historyId;
            this.suggestion = suggestion;
        }

        @Override
        public int getActionId() {
            return R.id.action_create;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The Parcelable or Serializable branch is picked by a runtime check on the declared
            // class; if a class is neither, its key is left out of the Bundle.
            if (Parcelable.class.isAssignableFrom(RuleId.class)) {
                bundle.putParcelable("id", (Parcelable) (Object) this.ruleId);
            } else if (Serializable.class.isAssignableFrom(RuleId.class)) {
                bundle.putSerializable("id", (Serializable) this.ruleId);
            }

            if (Parcelable.class.isAssignableFrom(HistoryId.class)) {
                // A null historyId is stored as a null value under the key rather than omitted.
                bundle.putParcelable("historyId", (Parcelable) (Object) (this.historyId != null ? new HistoryId(this.historyId) : null));
            } else if (Serializable.class.isAssignableFrom(HistoryId.class)) {
                bundle.putSerializable("historyId", (Serializable) (this.historyId != null ? new HistoryId(this.historyId) : null));
            }

            if (Parcelable.class.isAssignableFrom(Suggestion.class)) {
                bundle.putParcelable("suggestion", (Parcelable) (Object) this.suggestion);
            } else if (Serializable.class.isAssignableFrom(Suggestion.class)) {
                bundle.putSerializable("suggestion", (Serializable) this.suggestion);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ActionCreate)) return false;

            ActionCreate that = (ActionCreate) other;

            // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal, in
            // the order ruleId, historyId, suggestion.
            if (!Intrinsics.areEqual(this.ruleId, ((ActionCreate) other).ruleId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.historyId, that.historyId)) {
                return false;
            } else
                //noinspection SimplifiableIfStatement
                if (!Intrinsics.areEqual(this.suggestion, that.suggestion)) {
                    return false;
                } else return true;
        }

        @Override
        public int hashCode() {
            int result = 0;

            // Example: ruleId and suggestion null with historyId "a" (String hash 97) give (0·31 +
            // 97)·31 + 0 = 3007.
            result = ((this.ruleId == null ? 0 : this.ruleId.value.hashCode()) * 31 +
                    (this.historyId == null ? 0 : this.historyId.hashCode())) * 31 +
                    (this.suggestion == null ? 0 : this.suggestion.hashCode());

            return result;
        }

        @Override
        public String toString() {
            // historyId is shown through HistoryId.describe rather than as the raw string, and as
            // "null" when absent.
            return "ActionCreate(id=" + this.ruleId + ", historyId=" + (this.historyId == null ? "null" : HistoryId.describe(this.historyId)) + ", suggestion=" + this.suggestion + ')';
        }
    }

    public static final class Companion {
    }
}
