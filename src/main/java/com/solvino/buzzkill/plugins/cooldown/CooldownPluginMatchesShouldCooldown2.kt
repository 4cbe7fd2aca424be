/*
 * Predicate that keeps cooldown entries recorded within the configured duration before a reference
 * instant.
 */
package com.solvino.buzzkill.plugins.cooldown

import com.solvino.buzzkill.data.model.CooldownConfiguration
import com.solvino.buzzkill.plugins.cooldown.CooldownHistory.CooldownEntry
import kotlin.jvm.internal.Lambda
import org.threeten.bp.Duration
import org.threeten.bp.Instant

internal class CooldownPluginMatchesShouldCooldown2(val since: Instant, val configuration: CooldownConfiguration) : Lambda<Boolean>(1), Function1<CooldownEntry, Boolean> {
    override fun invoke(it: CooldownEntry): Boolean {
        // The between call yields since minus time: an entry 30s old against a 60s duration
        // matches, while one exactly 60s old does not.
        return Duration.between(it.time, since) < configuration.duration
    }
}
