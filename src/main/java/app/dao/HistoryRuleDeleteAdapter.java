/*
 * Builds the delete for one history_rules link row, matched on both historyId and ruleId, so only
 * the pairing of that history entry with that rule is removed. A null in either field binds NULL,
 * and `= NULL` matches no row, so nothing is deleted.
 */
package app.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import entity.NotificationRecord;

public final class HistoryRuleDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `history_rules` WHERE `historyId` = ? AND `ruleId` = ?";
    }

    @Override
    public final void bind(SQLiteStatement sqlStatement, Object obj) {
        NotificationRecord notificationRecord = (NotificationRecord) obj;
        String historyId = notificationRecord.historyId;
        if (historyId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindText(1, historyId);
        }
        String ruleId = notificationRecord.ruleId;
        if (ruleId == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindText(2, ruleId);
        }
    }

    public HistoryRuleDeleteAdapter() {
        super();
    }
}
