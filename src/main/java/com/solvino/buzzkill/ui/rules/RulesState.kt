/*
 * Holds the rules tab's data: each rule paired with its rendered sentence, plus the selected ids,
 * a loading flag and the search text; RuleItem.matches is the list's filter.
 */
package com.solvino.buzzkill.ui.rules

import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId

/** One stored rule with the sentence it reads as. */
data class RuleItem(
  val rule: Rule,
  val sentence: CharSequence,
) {
  /** Whether the rule's nickname or sentence holds [query], in any case. */
  fun matches(query: String): Boolean =
    rule.nickname.orEmpty().contains(query, ignoreCase = true) || sentence.contains(query, ignoreCase = true)
}

/**
 * loading stays true until the view model's first list of rules arrives.
 */
data class RulesState(
  val rules: List<RuleItem> = emptyList(),
  val selected: Set<RuleId> = emptySet(),
  val loading: Boolean = true,
  /** The search field's text: only the rules that match it are listed. */
  val query: String = "",
)
