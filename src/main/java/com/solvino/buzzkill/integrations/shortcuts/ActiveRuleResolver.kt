/*
 * Chooses which rules a tile click acts on and remembers the ones it turned off. resolve prefers
 * the rules enabled now. Only when none is enabled does it fall back to the ids saved by
 * rememberTurnedOff. Those ids must therefore be saved before the rules are disabled, or the next
 * click finds nothing to turn back on.
 */
package com.solvino.buzzkill.integrations.shortcuts

import android.app.Application
import android.content.Context
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId

/**
 * The rules the quick-settings tile acts on: those enabled now or, when none is, the ones the
 * tile last turned off (kept in the app's preferences so a later click turns them back on).
 */
class ActiveRuleResolver(application: Application) {
  private val preferences = application.getSharedPreferences("integrations_tile", Context.MODE_PRIVATE)

  fun resolve(rules: List<Rule>): List<Rule> {
    val enabled = rules.filter { it.enabled }
    if (enabled.isNotEmpty()) return enabled
    val turnedOff = preferences.getStringSet(KEY_TURNED_OFF, emptySet())!!
    return rules.filter { it.id.value in turnedOff }
  }

  fun rememberTurnedOff(ruleIds: List<RuleId>) {
    preferences.edit().putStringSet(KEY_TURNED_OFF, ruleIds.map { it.value }.toSet()).apply()
  }

  private companion object {
    const val KEY_TURNED_OFF = "turned_off"
  }
}
