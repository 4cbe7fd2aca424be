/*
 * Orders history items by how often the keywords appear in their title, description and app name,
 * with the highest score first. Each call recomputes both scores from scratch, so every comparison
 * costs time in proportion to the keyword count.
 */
package app.dao;

import data.history.HistoryItem;

import java.util.Comparator;
import java.util.List;

public final class KeywordMatchComparator<T> implements Comparator {
    /**
     * Holds the keywords as plain strings; they are cast to String when iterated.
     */
    public final List keywords;

    public KeywordMatchComparator(List keywords) {
        super();
        this.keywords = keywords;
    }

    // Items matching more keywords come first.
    @Override
    public final int compare(Object first, Object second) {
        HistoryItem secondItem = (HistoryItem) second;
        Iterable keywords = this.keywords;
        int firstScore = 0;
        int secondScore = 0;
        // Each keyword adds one point for every field that contains it, ignoring case. A single
        // keyword therefore gives 0 to 3 points, and a keyword listed twice counts twice.
        for(String keyword : (Iterable<String>) keywords) {
            int matches = kotlin.text.StringsKt.contains(secondItem.title, keyword, true) ? 1 : 0;
            if(kotlin.text.StringsKt.contains(secondItem.description, keyword, true)) {
                ++matches;
            }

            if(kotlin.text.StringsKt.contains(secondItem.appName, keyword, true)) {
                ++matches;
            }

            secondScore += matches;
        }

        Integer boxedSecondScore = secondScore;
        HistoryItem firstItem = (HistoryItem) first;
        for(String keyword : (Iterable<String>) keywords) {
            int matches = kotlin.text.StringsKt.contains(firstItem.title, keyword, true) ? 1 : 0;
            if(kotlin.text.StringsKt.contains(firstItem.description, keyword, true)) {
                ++matches;
            }

            if(kotlin.text.StringsKt.contains(firstItem.appName, keyword, true)) {
                ++matches;
            }

            firstScore += matches;
        }

        // Comparing second against first reverses the order. With keywords [sale], a first title
        // "Big Sale" scores 1 and a second item scores 0, so compareValues(0, 1) is negative and
        // first sorts earlier. Equal scores, as with an empty keyword list, return 0.
        return kotlin.comparisons.ComparisonsKt.compareValues(boxedSecondScore, firstScore);
    }
}
