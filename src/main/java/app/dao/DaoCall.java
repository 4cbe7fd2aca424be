/*
 * Wraps one rule-package write so it can run later on a connection: mode 0 inserts the held
 * entity, any other mode deletes it, and both branches return Unit.
 */
package app.dao;

import entity.RulePackageEntity;

import kotlin.Unit;

public final class DaoCall implements jf.l_2 {
    public final int entityMode;
    public final RuleDao_Impl dao;
    public final RulePackageEntity entity;

    public DaoCall(RuleDao_Impl ruleDao_Impl, RulePackageEntity rulePackageEntity, int i) {
        this.entityMode = i;
        this.dao = ruleDao_Impl;
        this.entity = rulePackageEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        f5.a_2 connection = (f5.a_2) obj;
        // Only 0 selects the insert; every other value, negatives included, falls through to the
        // delete branch.
        switch (entityMode) {
            case 0:
                dao.rulePackageInsertAdapter.k0(connection, entity);
                return Unit.INSTANCE;
            default:
                dao.rulePackageDeleteAdapter.l0(connection, entity);
                return Unit.INSTANCE;
        }
    }
}
