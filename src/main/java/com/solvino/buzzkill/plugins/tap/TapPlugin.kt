/*
 * Acts as a tap on a notification by firing its content intent. getActions offers a CUSTOM trigger
 * only when the notification has a content intent, and perform sends that intent with no fill-in.
 * The configuration is empty and uses a FixedBuilder.
 */
package com.solvino.buzzkill.plugins.tap

import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.TapConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification

/** Opens the notification as a tap on it would. */
class TapPlugin : Plugin<TapConfiguration>(
  key = "tap",
  meta = Meta(
    name = R.string.plugin_tap,
    description = R.string.plugin_tap_description,
    icon = R.drawable.plugin_tap,
    color = R.color.plugin_cyan,
  ),
  TapConfiguration::class,
) {
  override fun createBuilder() = FixedBuilder { TapConfiguration() }

  /**
   * A notification without a content intent has nothing to open, so the rule yields no action for
   * it.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: TapConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = if (sbn.notification.contentIntent != null) listOf(TriggerAction.CUSTOM) else emptyList()

  /**
   * The null-safe call makes perform do nothing if the intent is absent, and the notification
   * itself is not dismissed here.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: TapConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) { sbn.notification.contentIntent?.send() }
}
