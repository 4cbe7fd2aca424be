/*
 * Defines the "unsilence" action, which has nothing to configure: FixedBuilder always produces a
 * fresh UnsilenceConfiguration. The plugin declares itself an ALERT action and, when it runs,
 * passes the pending notification to ActionCoordinator.unsilence.
 */
package com.solvino.buzzkill.plugins.unsilence

import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.UnsilenceConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification

/** Lets the notification ring and buzz even when the phone is silenced. */
class UnsilencePlugin : Plugin<UnsilenceConfiguration>(
  key = "unsilence",
  meta = Meta(
    name = R.string.plugin_unsilence,
    description = R.string.plugin_unsilence_description,
    icon = R.drawable.plugin_unsilence,
    color = R.color.plugin_lime,
  ),
  UnsilenceConfiguration::class,
) {
  override fun createBuilder() = FixedBuilder { UnsilenceConfiguration() }

  /**
   * Returns ALERT whatever the configuration, importance or active keys are. TorchPlugin declares
   * the same trigger action.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: UnsilenceConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.ALERT)

  /**
   * Only the notification reaches the coordinator; the other arguments are ignored.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: UnsilenceConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = actionCoordinator.unsilence(sbn)
}
