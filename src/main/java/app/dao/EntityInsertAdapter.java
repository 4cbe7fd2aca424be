package app.dao;

import a8.j3_2;

import app.entity.NotificationRecord;
import app.entity.SourceState;

public final class EntityInsertAdapter extends bh.c_2 {
    public final int entityType;

    public EntityInsertAdapter(int entityType) {
        super(0);
        this.entityType = entityType;
    }

    @Override  // bh.c_2
    public final void X(f5.c_2 statement, Object entity) {
        int entityType = this.entityType;
        if(entityType != 0) {
            NotificationRecord record = (NotificationRecord) entity;
            String historyId = record.historyId;
            if(historyId == null) {
                statement.b(1);
            }
            else {
                statement.d0(1, historyId);
            }

            String ruleId = record.ruleId;
            if(ruleId == null) {
                statement.b(2);
            }
            else {
                statement.d0(2, ruleId);
            }
        }
        else {
            SourceState channel = (SourceState) entity;
            statement.d0(1, channel.packageName);
            statement.d0(2, channel.channelId);
            statement.d0(3, channel.channelName);
            String group = channel.group;
            if(group == null) {
                statement.b(4);
            }
            else {
                statement.d0(4, group);
            }

            Long lastSeen = j3_2.A(channel.lastSeen);
            if(lastSeen == null) {
                statement.b(5);
            }
            else {
                statement.e(5, ((long) lastSeen));
            }
        }
    }

    @Override  // bh.c_2
    public final String a0() {
        String query = this.entityType != 0 ? "INSERT OR REPLACE INTO `history_rules` (`historyId`,`ruleId`) VALUES (?,?)" : "INSERT OR REPLACE INTO `channels` (`packageName`,`channelId`,`channelName`,`group`,`lastSeen`) VALUES (?,?,?,?,?)";
        return query;
    }
}
