package app.dao;

import entity.RulePackageEntity;

/**
 * Removes one rule and package pair; both values must match for a row to go.
 */
public final class RulePackageDeleteAdapter extends bh.c_2 {
    @Override
    public final String a0() {
        return "DELETE FROM `rule_packages` WHERE `ruleId` = ? AND `packageName` = ?";
    }

    @Override
    public final void X(f5.c_2 sqlStatement, Object obj) {
        RulePackageEntity rulePackageEntity = (RulePackageEntity) obj;
        String ruleId = rulePackageEntity.ruleId;
        // A null ruleId or packageName binds NULL, which never equals anything, so no row is
        // deleted.
        if (ruleId == null) {
            sqlStatement.b(1);
        } else {
            sqlStatement.d0(1, ruleId);
        }
        String packageName = rulePackageEntity.packageName;
        if (packageName == null) {
            sqlStatement.b(2);
        } else {
            sqlStatement.d0(2, packageName);
        }
    }

    public RulePackageDeleteAdapter() {
        super(0);
    }
}
