/*
 * Bundles a matched rule's data and computes whether a rule is currently in force.
 */
package u9

import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.plugins.Plugin

/** A rule with its plugin and what the plugin will do with the current notification. */
data class MatchedRule(
  val plugin: Plugin<Configuration>,
  val rule: Rule,
  val actions: List<TriggerAction>,
)

/** Whether the rule runs now: a temporary override holds until its end, else the rule's switch. */
val Rule.isActive: Boolean
  get() {
    val override = enabledOverride
    val until = enabledOverrideUntil
    // The override counts only when it and its end are both set and the end is still ahead of now;
    // an expired or half-set override falls back to enabled.
    return if (override != null && until != null && until.isAfter(org.threeten.bp.Instant.now())) override else enabled
  }
