/*
 * Predicate that filters cooldown entries by the cooldown mode setting.
 */
package com.solvino.buzzkill.plugins.cooldown

import com.solvino.buzzkill.plugins.cooldown.CooldownHistory.CooldownEntry
import com.solvino.buzzkill.utils.settings.Settings
import kotlin.jvm.internal.Lambda

internal class CooldownPluginMatchesShouldCooldown4(val mode: Settings.CooldownMode, val keys: Set<String>) : Lambda<Boolean>(1), Function1<CooldownEntry, Boolean> {
    override fun invoke(entry: CooldownEntry): Boolean {
        return when (mode) {
            Settings.CooldownMode.ALL -> true
            // Only entries whose key is in the given set count, so an empty set matches nothing.
            Settings.CooldownMode.UPDATES_ONLY -> keys.contains(entry.key)
        }
    }
}
