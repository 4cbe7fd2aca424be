package app.dao;

import entity.StoredNotification;

/**
 * Deletes the history row whose id matches the given notification; other fields are ignored.
 */
public final class HistoryDeleteAdapter extends bh.c_2 {
    @Override
    public final String a0() {
        return "DELETE FROM `history` WHERE `id` = ?";
    }

    @Override
    public final void X(f5.c_2 sqlStatement, Object obj) {
        String id = ((StoredNotification) obj).id;
        // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
        if (id == null) {
            sqlStatement.b(1);
        } else {
            sqlStatement.d0(1, id);
        }
    }

    public HistoryDeleteAdapter() {
        super(0);
    }
}
