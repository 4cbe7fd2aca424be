package app.dao;

import entity.RulePackageEntity;

/**
 * Links a rule to a package name; INSERT OR REPLACE means inserting an existing pair again does
 * not fail.
 */
public final class RulePackageInsertAdapter extends bh.c_2 {
    @Override
    public final String a0() {
        // Column order fixes the bind indexes: 1 is ruleId, 2 is packageName.
        return "INSERT OR REPLACE INTO `rule_packages` (`ruleId`,`packageName`) VALUES (?,?)";
    }

    @Override
    public final void X(f5.c_2 sqlStatement, Object obj) {
        RulePackageEntity rulePackageEntity = (RulePackageEntity) obj;
        String ruleId = rulePackageEntity.ruleId;
        // A null ruleId binds NULL rather than failing here.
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

    public RulePackageInsertAdapter() {
        super(0);
    }
}
