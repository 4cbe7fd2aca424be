/*
 * Defines the "undo" action. Its editor is a FixedBuilder that always yields a fresh
 * UndoConfiguration, so there is nothing to configure, and performing it hands the notification to
 * ActionCoordinator.undoLast.
 */
package com.solvino.buzzkill.plugins.undo

import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.data.model.UndoConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification

/** Brings back the notification of the same app that the rules last dismissed. */
class UndoPlugin : Plugin<UndoConfiguration>(
  key = "undo",
  meta = Meta(
    name = R.string.plugin_undo,
    description = R.string.plugin_undo_description,
    icon = R.drawable.plugin_undo,
    color = R.color.plugin_blue_grey,
  ),
  UndoConfiguration::class,
) {
  override fun createBuilder() = FixedBuilder { UndoConfiguration() }

  /**
   * Only the pending notification is passed on. The configuration, schedule, handler and rule id
   * are not read, so undoLast alone decides what is brought back.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: UndoConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = actionCoordinator.undoLast(sbn)
}
