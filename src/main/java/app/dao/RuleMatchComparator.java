package app.dao;

import data.history.HistoryBundle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders history bundles by a relevance score, highest first; the raw Comparator means callers
 * must pass only HistoryBundle values or the casts throw ClassCastException.
 */
public final class RuleMatchComparator<T> implements Comparator {
    public final ArrayList<HistoryBundle> exclusions;
    public final List<String> keywords;

    public RuleMatchComparator(ArrayList<HistoryBundle> exclusions, List<String> keywords) {
        this.exclusions = exclusions;
        this.keywords = keywords;
    }

    // Scores each bundle by its matching entries plus one for a keyword hit in its first item's text,
    // and sorts higher scores first.
    @Override
    public final int compare(Object first, Object second) {
        HistoryBundle secondBundle = (HistoryBundle) second;
        int secondScore = 0;
        if (!this.exclusions.isEmpty()) {
            for (HistoryBundle other : this.exclusions) {
                // Each exclusion whose bundleId matches adds one, so duplicates in the list count
                // more than once; the negative check only trips if the count wraps past
                // Integer.MAX_VALUE.
                if (kotlin.jvm.internal.Intrinsics.areEqual(other.bundleId, secondBundle.bundleId) && ++secondScore < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Only the text of the bundle's first item (its description) is searched for
        // keywords.
        String secondText = kotlin.collections.CollectionsKt.first(secondBundle.items).description;
        if (!this.keywords.isEmpty()) {
            for (String keyword : this.keywords) {
                // The break caps the keyword bonus at one, so a text matching three keywords
                // scores the same as one matching a single keyword.
                if (kotlin.text.StringsKt.contains(secondText, keyword, true)) {
                    secondScore++;
                    break;
                }
            }
        }
        // The second score is passed first to compareValues, which reverses the usual order so higher
        // scores sort earlier; for example scores 3 and 1 put the 3 first.
        Integer secondBoxed = secondScore;
        HistoryBundle firstBundle = (HistoryBundle) first;
        int firstScore = 0;
        if (!this.exclusions.isEmpty()) {
            for (HistoryBundle other : this.exclusions) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(other.bundleId, firstBundle.bundleId) && ++firstScore < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        String firstText = kotlin.collections.CollectionsKt.first(firstBundle.items).description;
        if (!this.keywords.isEmpty()) {
            for (String keyword : this.keywords) {
                if (kotlin.text.StringsKt.contains(firstText, keyword, true)) {
                    firstScore++;
                    break;
                }
            }
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(secondBoxed, firstScore);
    }
}
