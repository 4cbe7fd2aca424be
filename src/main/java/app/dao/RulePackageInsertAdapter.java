/*
 * Builds the insert for one rule_packages row from a RulePackageEntity's ruleId and packageName.
 * Because it uses INSERT OR REPLACE, re-adding a pair that clashes with an existing key or unique
 * constraint replaces the row instead of failing, and null fields bind as NULL.
 */
package app.dao;

import androidx.sqlite.SQLiteStatement;

import entity.RulePackageEntity;

public final class RulePackageInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `rule_packages` (`ruleId`,`packageName`) VALUES (?,?)";
    }

    @Override
    public final void bind(SQLiteStatement sqlStatement, Object obj) {
        RulePackageEntity rulePackageEntity = (RulePackageEntity) obj;
        String ruleId = rulePackageEntity.ruleId;
        if (ruleId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindText(1, ruleId);
        }
        String packageName = rulePackageEntity.packageName;
        if (packageName == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindText(2, packageName);
        }
    }

    public RulePackageInsertAdapter() {
        super();
    }
}
