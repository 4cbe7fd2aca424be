package u9

import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.background.utils.TriggerAction.ALERT
import com.solvino.buzzkill.background.utils.TriggerAction.DISMISS_DELAYED
import com.solvino.buzzkill.background.utils.TriggerAction.DISMISS_IMMEDIATELY
import com.solvino.buzzkill.background.utils.TriggerAction.MODIFY
import com.solvino.buzzkill.background.utils.TriggerAction.MUTE
import com.solvino.buzzkill.data.model.Rule

/**
 * Which actions of two matched rules cannot both run on one notification. A rule's key is its
 * first action. In a pair the first key wins when priorities are equal.
 */
class ConflictResolver {
  /** A dismissal leaves nothing to alert, mute or change. */
  val primaryPairs: List<Pair<TriggerAction, TriggerAction>> = listOf(
    DISMISS_IMMEDIATELY to DISMISS_DELAYED,
    DISMISS_IMMEDIATELY to MUTE,
    DISMISS_IMMEDIATELY to ALERT,
    DISMISS_IMMEDIATELY to MODIFY,
  )

  /** Silencing and alerting contradict each other. */
  val secondaryPairs: List<Pair<TriggerAction, TriggerAction>> = listOf(
    MUTE to ALERT,
  )

  /** A later dismissal and an alert conflict only when neither rule runs on its own schedule. */
  val tertiaryPairs: List<Pair<TriggerAction, TriggerAction>> = listOf(
    DISMISS_DELAYED to ALERT,
  )

  companion object {
    @JvmStatic
    fun keyOf(rule: MatchedRule): TriggerAction = rule.actions.first()

    /** The newer rule ranks higher. */
    @JvmStatic
    fun rank(rule: Rule): Long = rule.created.toEpochMilli()
  }
}
