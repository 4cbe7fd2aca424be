/*
 * Computes the quick-settings tile's state from the repository and flips rules on a click, using
 * ActiveRuleResolver to decide which rules a click concerns.
 */
package com.solvino.buzzkill.integrations.shortcuts

import android.app.Application
import com.solvino.buzzkill.R
import repository.RuleRepository

/**
 * What the quick-settings tile shows and does: it is on while any rule is enabled, its label
 * counts the enabled rules, and a click turns the active rules off, or back on when all are off.
 */
class TriggerTileController(
  private val resolver: ActiveRuleResolver,
  private val application: Application,
  private val repository: RuleRepository,
) {

  class TileState(@JvmField val active: Boolean, @JvmField val label: String)

  suspend fun state(): TileState {
    val enabled = repository.getRules().count { it.enabled }
    return if (enabled > 0) {
      TileState(true, application.resources.getQuantityString(R.plurals.integrations_tile_rules_on, enabled, enabled))
    } else {
      TileState(false, application.getString(R.string.integrations_tile_rules_off))
    }
  }

  suspend fun toggle() {
    val rules = resolver.resolve(repository.getRules())
    // Example: with A on, B off and C on, resolve returns A and C, so both are remembered and
    // disabled. The next click resolves A and C from the saved ids and enables them.
    val turnOff = rules.any { it.enabled }
    if (turnOff) resolver.rememberTurnedOff(rules.map { it.id })
    rules.forEach { repository.setEnabled(it.id, !turnOff) }
  }
}
