/*
 * Holds one shared composable lambda, built once when the class loads, around a RuleDao created
 * with argument 4.
 */
package gd;

import ag.RuleDao;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableLambdaHolder {
    public static final ComposableLambdaImpl composableLambda;

    static {
        RuleDao ruleDao = new RuleDao(4);
        composableLambda = new ComposableLambdaImpl(-1091285641, false, ruleDao);
    }
}
