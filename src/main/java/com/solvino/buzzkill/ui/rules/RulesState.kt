package com.solvino.buzzkill.ui.rules

import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId

/** One stored rule with the sentence it reads as. */
data class RuleItem(
  val rule: Rule,
  val sentence: CharSequence,
)

data class RulesState(
  val rules: List<RuleItem> = emptyList(),
  val selected: Set<RuleId> = emptySet(),
  val loading: Boolean = true,
)
