package dd

import androidx.annotation.StringRes
import com.solvino.buzzkill.data.model.RuleId

/**
 * A rule that acted on a history entry, as the history screen lists it (its rule picker too): the
 * rule's name when it has one, and the title of its action.
 */
data class RuleListItem(
  @JvmField val id: RuleId,
  @JvmField val name: String?,
  @JvmField @StringRes val action: Int,
)
