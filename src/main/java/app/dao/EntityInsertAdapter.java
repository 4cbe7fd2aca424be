/*
 * Binds entities for Room's insert adapter and serves two tables from one class. An entityType of
 * 0 selects the channels insert and a SourceState binding; any other value selects the
 * history_rules insert and a NotificationRecord binding. createQuery and bind must agree on column
 * order, because bind fills the ? slots by position, starting at 1.
 */
package app.dao;

import androidx.sqlite.SQLiteStatement;

import converters.Strategy;

import entity.NotificationRecord;
import app.entity.SourceState;

public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    /**
     * 0 selects channels; every other value selects history_rules.
     */
    public final int entityType;

    public EntityInsertAdapter(int entityType) {
        super();
        this.entityType = entityType;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        int entityType = this.entityType;
        if(entityType != 0) {
            // This cast throws ClassCastException if the entity is not the type that entityType
            // selects.
            NotificationRecord record = (NotificationRecord) entity;
            String historyId = record.historyId;
            // A null id binds SQL NULL instead of text.
            if(historyId == null) {
                statement.bindNull(1);
            }
            else {
                statement.bindText(1, historyId);
            }

            String ruleId = record.ruleId;
            if(ruleId == null) {
                statement.bindNull(2);
            }
            else {
                statement.bindText(2, ruleId);
            }
        }
        else {
            SourceState channel = (SourceState) entity;
            statement.bindText(1, channel.packageName);
            statement.bindText(2, channel.channelId);
            statement.bindText(3, channel.channelName);
            String group = channel.group;
            if(group == null) {
                statement.bindNull(4);
            }
            else {
                statement.bindText(4, group);
            }

            // lastSeen goes through Strategy.toTimestamp, and a null result binds NULL in slot 5.
            Long lastSeen = Strategy.toTimestamp(channel.lastSeen);
            if(lastSeen == null) {
                statement.bindNull(5);
            }
            else {
                statement.bindLong(5, ((long) lastSeen));
            }
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites any row with the same primary key. For example, inserting channel
        // (p, c) twice keeps only the latest name, group and lastSeen.
        String query = this.entityType != 0 ? "INSERT OR REPLACE INTO `history_rules` (`historyId`,`ruleId`) VALUES (?,?)" : "INSERT OR REPLACE INTO `channels` (`packageName`,`channelId`,`channelName`,`group`,`lastSeen`) VALUES (?,?,?,?,?)";
        return query;
    }
}
