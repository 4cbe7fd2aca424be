package com.solvino.buzzkill.ui.history

import dd.RuleListItem

/** A row of the history screen. */
sealed class HistoryItem {
  /** The notifications of one bundle (newest first) and the rules that acted on them. */
  data class Group(
    @JvmField val bundleId: String,
    @JvmField val entries: List<data.history.HistoryItem>,
    @JvmField val rules: List<RuleListItem>,
  ) : HistoryItem()
}
