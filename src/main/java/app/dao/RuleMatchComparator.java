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
                if (kf.g_2.a(other.bundleId, secondBundle.bundleId) && ++secondScore < 0) {
                    t.c_2.t();
                    throw null;
                }
            }
        }
        // Only the text of the item that ve.r_2.L picks from the bundle's items is searched for
        // keywords.
        String secondText = ve.r_2.L(secondBundle.items).text;
        if (!this.keywords.isEmpty()) {
            for (String keyword : this.keywords) {
                // The break caps the keyword bonus at one, so a text matching three keywords
                // scores the same as one matching a single keyword.
                if (sf.s_2.g0(secondText, keyword, true)) {
                    secondScore++;
                    break;
                }
            }
        }
        // The second score is passed first to o2.p_2.l, which reverses the usual order so higher
        // scores sort earlier; for example scores 3 and 1 put the 3 first.
        Integer secondBoxed = secondScore;
        HistoryBundle firstBundle = (HistoryBundle) first;
        int firstScore = 0;
        if (!this.exclusions.isEmpty()) {
            for (HistoryBundle other : this.exclusions) {
                if (kf.g_2.a(other.bundleId, firstBundle.bundleId) && ++firstScore < 0) {
                    t.c_2.t();
                    throw null;
                }
            }
        }
        String firstText = ve.r_2.L(firstBundle.items).text;
        if (!this.keywords.isEmpty()) {
            for (String keyword : this.keywords) {
                if (sf.s_2.g0(firstText, keyword, true)) {
                    firstScore++;
                    break;
                }
            }
        }
        return o2.p_2.l(secondBoxed, firstScore);
    }
}
