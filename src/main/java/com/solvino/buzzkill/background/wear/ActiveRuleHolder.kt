/*
 * Holds the active alarm's rule id in a MutableStateFlow exposed read-only, so collectors see each
 * change. Setting the same id again emits nothing.
 */
package com.solvino.buzzkill.background.wear

import com.solvino.buzzkill.data.model.RuleId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The rule whose alarm is going off now, if any. The alarm sets it and watches it; a command
 * from the watch clears it, which ends the alarm. One instance for the app.
 */
class ActiveRuleHolder {
  private val mutableRule = MutableStateFlow<RuleId?>(null)

  val activeRule: StateFlow<RuleId?> = mutableRule

  fun set(ruleId: RuleId?) {
    mutableRule.value = ruleId
  }
}
