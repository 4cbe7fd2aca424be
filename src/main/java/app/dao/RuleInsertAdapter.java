package app.dao;

import converters.Strategy;

import entity.RuleEntity;

import com.solvino.buzzkill.data.model.AppType;
import com.solvino.buzzkill.data.model.RulePriority;

/**
 * Binds a RuleEntity to an INSERT OR REPLACE on rules; an existing row with the same key is
 * overwritten.
 */
public final class RuleInsertAdapter extends bh.c_2 {
    @Override
    public final String a0() {
        // The column order fixes parameter indexes 1 to 21 in X; changing it needs every later
        // index renumbered.
        return "INSERT OR REPLACE INTO `rules` (`id`,`nickname`,`appType`,`keywords`,`createdAt`,`lastEdited`,`configuration`,`enabled`,`enabledOverride`,`enabledOverrideUntil`,`deleted`,`schedule`,`priority`,`location`,`bluetooth`,`screenState`,`callState`,`dndState`,`ringerState`,`proximityState`,`tableState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void X(f5.c_2 sqlStatement, Object obj) {
        RuleEntity ruleEntity = (RuleEntity) obj;
        String id = ruleEntity.id;
        if (id == null) {
            sqlStatement.b(1);
        } else {
            sqlStatement.d0(1, id);
        }
        String nickname = ruleEntity.nickname;
        if (nickname == null) {
            sqlStatement.b(2);
        } else {
            sqlStatement.d0(2, nickname);
        }
        AppType appType = ruleEntity.appType;
        // appType must be non-null; enums are stored by name, so renaming a constant breaks rows
        // already stored.
        kf.g_2.e(appType, "appType");
        String appTypeName = appType.name();
        // name() never returns null, so this branch is never taken.
        if (appTypeName == null) {
            sqlStatement.b(3);
        } else {
            sqlStatement.d0(3, appTypeName);
        }
        String keywords = ruleEntity.keywords;
        if (keywords == null) {
            sqlStatement.b(4);
        } else {
            sqlStatement.d0(4, keywords);
        }
        // Timestamps are stored as integers via Strategy.toTimestamp; null stores NULL.
        Long createdAt = Strategy.toTimestamp(ruleEntity.createdAt);
        if (createdAt == null) {
            sqlStatement.b(5);
        } else {
            sqlStatement.e(5, createdAt);
        }
        Long lastEdited = Strategy.toTimestamp(ruleEntity.lastEdited);
        if (lastEdited == null) {
            sqlStatement.b(6);
        } else {
            sqlStatement.e(6, lastEdited);
        }
        String configuration = ruleEntity.configuration;
        if (configuration == null) {
            sqlStatement.b(7);
        } else {
            sqlStatement.d0(7, configuration);
        }
        sqlStatement.e(8, ruleEntity.enabled ? 1 : 0);
        Boolean enabledOverride = ruleEntity.enabledOverride;
        // enabledOverride has three states: NULL for no override, else 1 or 0.
        Integer enabledOverrideValue = enabledOverride == null ? null : Integer.valueOf(enabledOverride.booleanValue() ? 1 : 0);
        if (enabledOverrideValue == null) {
            sqlStatement.b(9);
        } else {
            sqlStatement.e(9, enabledOverrideValue.intValue());
        }
        Long enabledOverrideUntil = Strategy.toTimestamp(ruleEntity.enabledOverrideUntil);
        if (enabledOverrideUntil == null) {
            sqlStatement.b(10);
        } else {
            sqlStatement.e(10, enabledOverrideUntil);
        }
        // deleted is stored as 1 or 0, so deleted rows stay in the table.
        sqlStatement.e(11, ruleEntity.deleted ? 1 : 0);
        String schedule = ruleEntity.schedule;
        if (schedule == null) {
            sqlStatement.b(12);
        } else {
            sqlStatement.d0(12, schedule);
        }
        RulePriority rulePriority = ruleEntity.priority;
        // priority must be non-null; its name must match what the 19 to 20 migration defaults to,
        // NORMAL.
        kf.g_2.e(rulePriority, "priority");
        String priorityName = rulePriority.name();
        if (priorityName == null) {
            sqlStatement.b(13);
        } else {
            sqlStatement.d0(13, priorityName);
        }
        String location = ruleEntity.location;
        if (location == null) {
            sqlStatement.b(14);
        } else {
            sqlStatement.d0(14, location);
        }
        String bluetooth = ruleEntity.bluetooth;
        if (bluetooth == null) {
            sqlStatement.b(15);
        } else {
            sqlStatement.d0(15, bluetooth);
        }
        String screenState = ruleEntity.screenState;
        if (screenState == null) {
            sqlStatement.b(16);
        } else {
            sqlStatement.d0(16, screenState);
        }
        String callState = ruleEntity.callState;
        if (callState == null) {
            sqlStatement.b(17);
        } else {
            sqlStatement.d0(17, callState);
        }
        String dndState = ruleEntity.dndState;
        if (dndState == null) {
            sqlStatement.b(18);
        } else {
            sqlStatement.d0(18, dndState);
        }
        String ringerState = ruleEntity.ringerState;
        if (ringerState == null) {
            sqlStatement.b(19);
        } else {
            sqlStatement.d0(19, ringerState);
        }
        String proximityState = ruleEntity.proximityState;
        if (proximityState == null) {
            sqlStatement.b(20);
        } else {
            sqlStatement.d0(20, proximityState);
        }
        String tableState = ruleEntity.tableState;
        if (tableState == null) {
            sqlStatement.b(21);
        } else {
            sqlStatement.d0(21, tableState);
        }
    }

    public RuleInsertAdapter() {
        super(0);
    }
}
