/*
 * Holds the shortcut screen's name and its rule choices.
 */
package shortcut

import com.solvino.buzzkill.data.model.RuleId

/**
 * The shortcut screen: the shortcut's name and the rules to pick from. Done is enabled once the
 * shortcut has a name and at least one rule.
 */
data class ShortcutState(
  @JvmField val name: String = "",
  @JvmField val rules: List<ShortcutRule> = emptyList(),
) {
  /**
   * Computed once per instance from the constructor values, so copy() recomputes it. A blank name
   * such as "  ", or no checked rule, keeps it false. Data class equality ignores it.
   */
  @JvmField val doneEnabled: Boolean = name.isNotBlank() && rules.any { it.checked }

  data class ShortcutRule(
    @JvmField val id: RuleId,
    @JvmField val name: String,
    @JvmField val checked: Boolean,
  )
}
