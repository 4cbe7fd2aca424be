package app.dao;

import entity.NotificationRecord;

/**
 * Removes one link between a history entry and a rule; both ids must match.
 */
public final class HistoryRuleDeleteAdapter extends bh.c_2 {
    @Override
    public final String a0() {
        return "DELETE FROM `history_rules` WHERE `historyId` = ? AND `ruleId` = ?";
    }

    @Override
    public final void X(f5.c_2 sqlStatement, Object obj) {
        NotificationRecord notificationRecord = (NotificationRecord) obj;
        String historyId = notificationRecord.historyId;
        // With either id null the comparison is never true, so no row is deleted.
        if (historyId == null) {
            sqlStatement.b(1);
        } else {
            sqlStatement.d0(1, historyId);
        }
        String ruleId = notificationRecord.ruleId;
        if (ruleId == null) {
            sqlStatement.b(2);
        } else {
            sqlStatement.d0(2, ruleId);
        }
    }

    public HistoryRuleDeleteAdapter() {
        super(0);
    }
}
