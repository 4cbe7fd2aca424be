package rules

import androidx.annotation.StringRes
import com.solvino.buzzkill.data.model.RuleId

/**
 * One row of the changes screen: a rule that acted on the bundle, its action, and on how many of
 * the bundle's notifications it acted.
 */
data class RuleItem(
  @JvmField val id: RuleId,
  @JvmField val name: String?,
  @JvmField @StringRes val action: Int,
  @JvmField val count: Int,
)
