/*
 * Pairs each stored rule with the plugin found for its configuration and an empty action list;
 * update swaps in a whole new list, and @Volatile lets other threads see it at once.
 */
package com.solvino.buzzkill.background

import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.plugins.PluginLookup
import u9.MatchedRule

/** The stored rules, each with its plugin, as the rule finder takes them. */
class ActiveRuleCache(val pluginLookup: PluginLookup) {
  @Volatile var rules: List<MatchedRule> = emptyList()
    private set

  fun update(stored: List<Rule>) {
    rules = stored.map { MatchedRule(pluginLookup.getPlugin(it.configuration), it, listOf()) }
  }
}
