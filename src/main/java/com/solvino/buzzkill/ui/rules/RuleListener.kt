/*
 * RulesViewModel implements these and RulesEpoxyController hands it to every row, so each row
 * calls back with its rule's id.
 */
package com.solvino.buzzkill.ui.rules

import com.solvino.buzzkill.data.model.RuleId

/**
 * What a row of the rules list reports: a tap opens the rule (or changes the selection while one
 * is made), a long press selects it, the switch turns it on or off.
 */
interface RuleListener {
  fun onRuleClicked(id: RuleId)

  fun onRuleLongClicked(id: RuleId)

  fun onRuleToggled(id: RuleId, enabled: Boolean)
}
