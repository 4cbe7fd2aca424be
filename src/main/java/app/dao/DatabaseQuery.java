/*
 * Runs one of two read queries on a SQLite connection passed to invoke, chosen by the mode fixed
 * at construction: mode 0 searches notification history for the held term and returns matching
 * bundle strings, and any other mode checks whether a rule with the held id exists. Each branch
 * prepares its statement, binds the held string, steps through the results and closes the
 * statement in a finally block, even when stepping throws. Failures leave invoke unchanged through
 * rethrow.
 */
package app.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DatabaseQuery implements Function1 {
    public final int queryMode;
    public final String query;

    public DatabaseQuery(int i, String str) {
        this.queryMode = i;
        this.query = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (queryMode) {
                case 0: {
                    // Matching is a case-insensitive substring search over title, description,
                    // subtext, appName and packageName, with the newest rows first by createdAt;
                    // DISTINCT keeps repeated bundle values from appearing twice.
                    SQLiteStatement statement = ((SQLiteConnection) obj)
                            .prepare("SELECT DISTINCT bundle FROM history WHERE LOWER(title) LIKE LOWER('%' || ? || '%') OR LOWER(description) LIKE LOWER('%' || ? || '%') OR LOWER(subtext) LIKE LOWER('%' || ? || '%') OR LOWER(appName) LIKE LOWER('%' || ? || '%') OR LOWER(packageName) LIKE LOWER('%' || ? || '%') ORDER BY createdAt DESC LIMIT 0,?");
                    String query = this.query;
                    ArrayList<String> bundles;
                    try {
                        // The same search term is bound to each of the five LIKE clauses.
                        for (int index = 1; index <= 5; index++) {
                            if (query == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindText(index, query);
                            }
                        }
                        // The sixth parameter is the LIMIT row count, so at most 200 bundles come
                        // back.
                        statement.bindLong(6, 200);
                        bundles = new ArrayList<>();
                        while (statement.step()) {
                            // A NULL bundle column is kept as a null list entry rather than
                            // skipped.
                            bundles.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return bundles;
                }
                default: {
                    String ruleId = this.query;
                    SQLiteStatement statement = ((SQLiteConnection) obj)
                            .prepare("\n        SELECT EXISTS(\n            SELECT id FROM rules WHERE id = ?\n        )\n    ");
                    Boolean exists;
                    try {
                        statement.bindText(1, ruleId);
                        // Stays null if no row comes back or the column is NULL; otherwise EXISTS
                        // yields 1 or 0, which maps to true or false.
                        exists = null;
                        if (statement.step()) {
                            Integer value = statement.isNull(0) ? null : (int) statement.getLong(0);
                            if (value != null) {
                                exists = value.intValue() != 0;
                            }
                        }
                    } finally {
                        statement.close();
                    }
                    return exists;
                }
            }
        } catch (Throwable thrown) {
            // Checked SQL and other exceptions leave invoke as they are, since Function1.invoke
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
