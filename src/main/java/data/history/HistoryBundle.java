/*
 * Groups history items under a bundle id and can list the rules carried by all of them. Both
 * constructor arguments are checked for null. Equality and hashing follow bundleId and the list's
 * own equals and hashCode.
 */
package data.history;

import com.solvino.buzzkill.data.model.RuleId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryBundle {
    public final String bundleId;
    public final List<HistoryItem> items;

    public HistoryBundle(String bundleId, List<HistoryItem> items) {
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(items, "items");
        this.bundleId = bundleId;
        // The list reference is stored without copying, so changes made through the caller's
        // reference show up in getRules, equals and hashCode.
        this.items = items;
    }

    /**
     * Concatenates each item's rules in item order and keeps duplicates. Items with rules [A, B]
     * and [B] yield [A, B, B], and an empty items list yields an empty list.
     */
    public final List<RuleId> getRules() {
        List rules = this.items;
        ArrayList arrayList = new ArrayList();
        Iterator it = rules.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, ((HistoryItem) it.next()).rules);
        }
        return CollectionsKt.toList(arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryBundle)) {
            return false;
        }
        HistoryBundle historyBundle = (HistoryBundle) obj;
        return Intrinsics.areEqual(this.bundleId, historyBundle.bundleId) && Intrinsics.areEqual(this.items, historyBundle.items);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.bundleId.hashCode();
        // Uses the 31-multiplier scheme: bundleId's hash times 31, plus the list's hash.
        return this.items.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "HistoryBundle(bundleId=" + this.bundleId + ", items=" + this.items + ")";
    }
}
