/*
 * Predicate that drops any history entry whose notification equals the given one, compared with
 * equals rather than by reference.
 */
package com.solvino.buzzkill.plugins.cooldown

import com.solvino.buzzkill.plugins.cooldown.CooldownHistory.CooldownEntry
import kotlin.jvm.internal.Lambda
import notifications.PendingNotification

internal class CooldownPluginMatchesShouldCooldown5(val notification: PendingNotification) : Lambda<Boolean>(1), Function1<CooldownEntry, Boolean> {
    override fun invoke(entry: CooldownEntry): Boolean {
        return entry.notification != notification
    }
}
