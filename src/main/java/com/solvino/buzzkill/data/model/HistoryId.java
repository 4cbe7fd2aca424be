/*
 * Wraps a string identifier for a history entry, with value equality on that string and a text
 * form built by describe().
 */
package com.solvino.buzzkill.data.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryId implements Serializable {
    public static final Companion Companion = new Companion();
    public final String id;

    public static final class Companion {
    }

    public HistoryId(String id) {
        this.id = id;
    }

    /**
     * Builds the text as "HistoryId(id=" + id + ")"; for example, "abc" gives "HistoryId(id=abc)",
     * and null gives "HistoryId(id=null)".
     */
    public static String describe(String id) {
        return "HistoryId(id=" + id + ')';
    }

    /**
     * The text form of {@code historyId}, as the log writes it.
     */
    public static String format(HistoryId historyId) {
        // Gives the same text as historyId.toString() and requires a non-null historyId.
        return describe(historyId.id);
    }

    public final boolean equals(Object object) {
        if (object instanceof HistoryId) {
            String id = ((HistoryId) object).id;
            if (Intrinsics.areEqual(this.id, id)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Dereferences id, so hashing needs a non-null id; equal ids give equal hashes.
        return id.hashCode();
    }

    public final String toString() {
        return describe(id);
    }
}
