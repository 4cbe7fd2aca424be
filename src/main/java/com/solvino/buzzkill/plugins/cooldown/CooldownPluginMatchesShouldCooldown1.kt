/*
 * Predicate over cooldown history entries that is true only when the entry's recorded behavior is
 * MUTE.
 */
package com.solvino.buzzkill.plugins.cooldown

import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.plugins.cooldown.CooldownHistory.CooldownEntry
import kotlin.jvm.internal.Lambda

internal object CooldownPluginMatchesShouldCooldown1 : Lambda<Boolean>(1), Function1<CooldownEntry, Boolean> {
    override fun invoke(it: CooldownEntry): Boolean = it.behavior == CooldownConfiguration.Behavior.MUTE
}
