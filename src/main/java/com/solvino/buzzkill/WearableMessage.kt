package com.solvino.buzzkill

import com.solvino.buzzkill.data.model.RuleId

/** What the phone sends to the watch. */
sealed class WearableMessage {
  /** The alarm of a rule is going off: the watch shows it and can stop it ("/alarm/stop"). */
  data class Alarm(val ruleId: RuleId, val title: String, val text: String) : WearableMessage()
}
