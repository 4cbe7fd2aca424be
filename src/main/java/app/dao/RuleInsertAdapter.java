/*
 * Maps a RuleEntity onto a 21-column INSERT OR REPLACE into rules, so a row that clashes with an
 * existing key or unique constraint is replaced rather than rejected. createQuery supplies the
 * statement and bind fills the placeholders in the same order, one per field. Enums are stored as
 * their constant names, dates as Strategy timestamps, booleans as 0 or 1, and absent text or
 * timestamps as NULL.
 */
package app.dao;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import converters.Strategy;

import entity.RuleEntity;

import com.solvino.buzzkill.data.model.AppType;
import com.solvino.buzzkill.data.model.RulePriority;

public final class RuleInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // Each column name pairs with the bind index at the same position, so a new column needs
        // its name, one more ?, and a bind at the next index.
        return "INSERT OR REPLACE INTO `rules` (`id`,`nickname`,`appType`,`keywords`,`createdAt`,`lastEdited`,`configuration`,`enabled`,`enabledOverride`,`enabledOverrideUntil`,`deleted`,`schedule`,`priority`,`location`,`bluetooth`,`screenState`,`callState`,`dndState`,`ringerState`,`proximityState`,`tableState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement sqlStatement, Object obj) {
        // The cast assumes every object passed is a RuleEntity.
        RuleEntity ruleEntity = (RuleEntity) obj;
        String id = ruleEntity.id;
        if (id == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindText(1, id);
        }
        String nickname = ruleEntity.nickname;
        if (nickname == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindText(2, nickname);
        }
        AppType appType = ruleEntity.appType;
        // appType must be non-null, or checkNotNullParameter throws and the row is not written;
        // the stored value is the enum constant's name.
        Intrinsics.checkNotNullParameter(appType, "appType");
        String appTypeName = appType.name();
        if (appTypeName == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindText(3, appTypeName);
        }
        String keywords = ruleEntity.keywords;
        if (keywords == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindText(4, keywords);
        }
        Long createdAt = Strategy.toTimestamp(ruleEntity.createdAt);
        if (createdAt == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindLong(5, createdAt);
        }
        // lastEdited uses the same conversion as createdAt, and a null result becomes NULL.
        Long lastEdited = Strategy.toTimestamp(ruleEntity.lastEdited);
        if (lastEdited == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindLong(6, lastEdited);
        }
        String configuration = ruleEntity.configuration;
        if (configuration == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindText(7, configuration);
        }
        // enabled and deleted are primitives, so each always binds 0 or 1.
        sqlStatement.bindLong(8, ruleEntity.enabled ? 1 : 0);
        Boolean enabledOverride = ruleEntity.enabledOverride;
        // enabledOverride keeps three states: null stays NULL, true becomes 1 and false becomes 0,
        // so an absent override stays distinct from one set to false.
        Integer enabledOverrideValue = enabledOverride == null ? null : Integer.valueOf(enabledOverride.booleanValue() ? 1 : 0);
        if (enabledOverrideValue == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindLong(9, enabledOverrideValue.intValue());
        }
        // The override end time is converted like the other dates and is NULL when there is none.
        Long enabledOverrideUntil = Strategy.toTimestamp(ruleEntity.enabledOverrideUntil);
        if (enabledOverrideUntil == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindLong(10, enabledOverrideUntil);
        }
        sqlStatement.bindLong(11, ruleEntity.deleted ? 1 : 0);
        // schedule is stored as the text held on the entity, with no conversion here.
        String schedule = ruleEntity.schedule;
        if (schedule == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindText(12, schedule);
        }
        RulePriority rulePriority = ruleEntity.priority;
        // priority is required as well and stored as its constant name, so renaming an enum
        // constant changes what gets written.
        Intrinsics.checkNotNullParameter(rulePriority, "priority");
        String priorityName = rulePriority.name();
        if (priorityName == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindText(13, priorityName);
        }
        // location through tableState are plain text columns, each bound as NULL when absent.
        String location = ruleEntity.location;
        if (location == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindText(14, location);
        }
        String bluetooth = ruleEntity.bluetooth;
        if (bluetooth == null) {
            sqlStatement.bindNull(15);
        } else {
            sqlStatement.bindText(15, bluetooth);
        }
        String screenState = ruleEntity.screenState;
        if (screenState == null) {
            sqlStatement.bindNull(16);
        } else {
            sqlStatement.bindText(16, screenState);
        }
        String callState = ruleEntity.callState;
        if (callState == null) {
            sqlStatement.bindNull(17);
        } else {
            sqlStatement.bindText(17, callState);
        }
        String dndState = ruleEntity.dndState;
        if (dndState == null) {
            sqlStatement.bindNull(18);
        } else {
            sqlStatement.bindText(18, dndState);
        }
        String ringerState = ruleEntity.ringerState;
        if (ringerState == null) {
            sqlStatement.bindNull(19);
        } else {
            sqlStatement.bindText(19, ringerState);
        }
        String proximityState = ruleEntity.proximityState;
        if (proximityState == null) {
            sqlStatement.bindNull(20);
        } else {
            sqlStatement.bindText(20, proximityState);
        }
        String tableState = ruleEntity.tableState;
        if (tableState == null) {
            sqlStatement.bindNull(21);
        } else {
            // Index 21 is the last of the 21 placeholders.
            sqlStatement.bindText(21, tableState);
        }
    }

    public RuleInsertAdapter() {
        super();
    }
}
