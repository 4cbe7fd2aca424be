/*
 * Maps each notification key to the rule ids last recorded for it, and every call locks the same
 * instance.
 */
package actions

import com.solvino.buzzkill.data.model.RuleId

/** The rules whose actions ran last, by notification key. */
class ActiveRuleStore {
  private val byKey = mutableMapOf<String, List<RuleId>>()

  @Synchronized fun set(key: String, rules: List<RuleId>) { byKey[key] = rules }

  /**
   * A key that was never set, or has been cleared, reads as an empty list.
   */
  @Synchronized fun get(key: String): List<RuleId> = byKey[key].orEmpty()

  @Synchronized fun clear(key: String) { byKey.remove(key) }
}
