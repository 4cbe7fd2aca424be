/*
 * Toggles a group of rules together for a shortcut. It reads matching rules from the repository,
 * decides by majority whether the group counts as enabled, then sets every one to the opposite
 * state.
 */
package com.solvino.buzzkill.integrations.shortcuts

import android.app.Application
import android.content.Context
import com.solvino.buzzkill.data.model.RuleId
import integration.IntegrationHelper
import repository.RuleRepository

class ShortcutManager(
    helper: ShortcutHelper,
    appContext: Application,
    private val repository: RuleRepository,
) {
    private val helper: IntegrationHelper = helper
    private val appContext: Context = appContext

    // True when more than half of the matching rules are enabled
    suspend fun isEnabled(ruleIds: List<RuleId>): Boolean {
        return repository.getRules()
            .filter { ruleIds.contains(it.id) }
            .let { rules ->
                val numberEnabled = rules
                    .count { rule -> rule.enabled }
                // With 2 of 3 enabled, 0.67 > 0.5 gives true; 2 of 4 gives false. With no matching
                // rules, 0/0 is NaN, so the result is false.
                numberEnabled.toFloat() / rules.size.toFloat() > 0.5
            }
    }

    suspend fun triggerShortcut(ruleIds: List<RuleId>) {
        val rules = repository.getRules()
            .filter { ruleIds.contains(it.id) }
        // This is computed before any change, so every rule gets the same target, and a mixed
        // group ends up uniform.
        val isEnabled = isEnabled(ruleIds)
        rules.forEach { rule ->
            repository.setEnabled(rule.id, !isEnabled)
        }
    }
}
