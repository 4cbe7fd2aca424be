/*
 * Supplies the SQL and binding that delete one StoredNotification from history by its id; a null
 * id binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
 */
package app.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import entity.StoredNotification;

public final class HistoryDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `history` WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement sqlStatement, Object obj) {
        String id = ((StoredNotification) obj).id;
        if (id == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindText(1, id);
        }
    }

    public HistoryDeleteAdapter() {
        super();
    }
}
