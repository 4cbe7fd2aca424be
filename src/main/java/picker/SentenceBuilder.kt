/*
 * Formats the hour at which a rule's override ends.
 */
package picker

import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.utils.TextFormatter

/**
 * The short line under a rule's sentence: while a temporary override holds, the hour it ends.
 */
class SentenceBuilder(
  private val formatter: TextFormatter,
) {
  /**
   * Null unless both enabledOverride and enabledOverrideUntil are set; an end time without an
   * override also gives null.
   */
  fun overrideUntil(rule: Rule): String? =
    rule.enabledOverrideUntil?.takeIf { rule.enabledOverride != null }?.let { formatter.formatHour(it) }
}
