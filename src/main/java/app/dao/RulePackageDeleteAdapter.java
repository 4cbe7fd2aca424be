/*
 * Builds the delete for one rule_packages row identified by both ruleId and packageName, so
 * removing one package from a rule leaves the rule's other packages in place. A null in either key
 * binds NULL, which `=` never matches, so no row is deleted.
 */
package app.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import entity.RulePackageEntity;

public final class RulePackageDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `rule_packages` WHERE `ruleId` = ? AND `packageName` = ?";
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

    public RulePackageDeleteAdapter() {
        super();
    }
}
