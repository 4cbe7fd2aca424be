/*
 * Predicate that tells whether a cooldown entry shares the configured scope with a pending
 * notification, matching by package name, notification key or rule id.
 */
package com.solvino.buzzkill.plugins.cooldown

import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.cooldown.CooldownHistory.CooldownEntry
import kotlin.jvm.internal.Lambda
import notifications.PendingNotification

internal class CooldownPluginMatchesShouldCooldown3(val configuration: CooldownConfiguration, val notification: PendingNotification, val ruleId: RuleId) : Lambda<Boolean>(1), Function1<CooldownEntry, Boolean> {
    override fun invoke(it: CooldownEntry): Boolean {
        // The when has no else branch, so adding a Scope value fails compilation until a case is
        // added here.
        return when (configuration.scope) {
            CooldownConfiguration.Scope.APP -> notification.packageName == it.packageName
            CooldownConfiguration.Scope.NOTIFICATION -> notification.key == it.key
            CooldownConfiguration.Scope.RULE -> ruleId == it.ruleId
        }
    }
}
