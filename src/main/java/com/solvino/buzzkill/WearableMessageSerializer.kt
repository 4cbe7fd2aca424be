/*
 * Turns each message type into a DataMap of string entries under the KEY constants; the when has
 * one branch per sealed subclass, so a new message type will not compile until it gets a branch.
 */
package com.solvino.buzzkill

import com.google.android.gms.wearable.DataMap

/** The data map that carries a [WearableMessage] to the watch. */
object WearableMessageSerializer {
  const val KEY_RULE_ID = "rule_id"
  const val KEY_TITLE = "title"
  const val KEY_TEXT = "text"

  fun toDataMap(message: WearableMessage): DataMap = when (message) {
    is WearableMessage.Alarm -> DataMap().apply {
      // Stores the RuleId's value string, since the map holds only plain types.
      putString(KEY_RULE_ID, message.ruleId.value)
      putString(KEY_TITLE, message.title)
      putString(KEY_TEXT, message.text)
    }
  }
}
