/*
 * Switches the device to priority-only Do Not Disturb when a matching notification arrives. It has
 * no options and does not override getActions, so only perform carries its behaviour; it needs Do
 * Not Disturb access through the notification manager.
 */
package com.solvino.buzzkill.plugins.dnd

import android.app.NotificationManager
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.data.model.DoNotDisturbConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification

/** Turns on Do Not Disturb (priority only) when the notification arrives. */
class DoNotDisturbPlugin(private val notificationManager: NotificationManager) : Plugin<DoNotDisturbConfiguration>(
  key = "do-not-disturb",
  meta = Meta(
    name = R.string.plugin_do_not_disturb,
    description = R.string.plugin_do_not_disturb_description,
    icon = R.drawable.plugin_do_not_disturb,
    color = R.color.plugin_indigo,
  ),
  DoNotDisturbConfiguration::class,
) {
  /**
   * No options, so the builder always yields a fresh default configuration.
   */
  override fun createBuilder() = FixedBuilder { DoNotDisturbConfiguration() }

  /**
   * Sets the filter on every matching notification; nothing here turns it back off.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: DoNotDisturbConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // Changing the filter needs the user's Do Not Disturb access; without it nothing changes.
    if (notificationManager.isNotificationPolicyAccessGranted) {
      // With the priority filter on, only interruptions the user marked as priority get through.
      notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
    }
  }
}
