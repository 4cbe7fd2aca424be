/*
 * Silences every matching notification: getActions always asks for MUTE and perform mutes it
 * through the coordinator. The configuration has no options.
 */
package com.solvino.buzzkill.plugins.mute

import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.AlwaysMuteConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification

/** Keeps the notification silent: no sound, no vibration. */
class AlwaysMutePlugin : Plugin<AlwaysMuteConfiguration>(
  key = "always-mute",
  meta = Meta(
    name = R.string.plugin_always_mute,
    description = R.string.plugin_always_mute_description,
    icon = R.drawable.plugin_always_mute,
    color = R.color.plugin_deep_purple,
  ),
  AlwaysMuteConfiguration::class,
) {
  /**
   * No options, so the builder always yields a fresh default configuration.
   */
  override fun createBuilder() = FixedBuilder { AlwaysMuteConfiguration() }

  /**
   * Always asks for MUTE, whatever the importance or the active keys.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: AlwaysMuteConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.MUTE)

  /**
   * Only mutes; the notification stays shown.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: AlwaysMuteConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = actionCoordinator.mute(sbn)
}
