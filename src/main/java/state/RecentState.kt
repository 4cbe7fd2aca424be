package state

import dd.RuleItem

/** The rule editor's recent list: the history entries the rule being edited matches, shown once loaded. */
data class RecentState(
  @JvmField val items: List<RuleItem> = emptyList(),
  @JvmField val showItems: Boolean = false,
)
