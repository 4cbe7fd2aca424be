/*
 * Dismisses a notification now, or schedules its dismissal for a moment later. getActions and
 * perform both branch on whether the delay is zero, so the action asked for matches what is done.
 * A delayed dismissal is a DismissCommand queued on the coordinator's timed-command processor.
 */
package com.solvino.buzzkill.plugins.dismiss

import app.dismiss.DelayChunkConfig
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.DismissConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.TimeSchedule
import commands.TimedCommand
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Instant

/** Dismisses the notification, immediately or after the configured delay. */
class DismissPlugin(private val textFormatter: TextFormatter) : Plugin<DismissConfiguration>(
  key = "dismiss",
  meta = Meta(
    name = R.string.plugin_dismiss,
    description = R.string.plugin_dismiss_description,
    icon = R.drawable.plugin_dismiss,
    color = R.color.plugin_red,
  ),
  DismissConfiguration::class,
) {
  /**
   * The builder is the shared delay chunk, which gets the text formatter for its labels.
   */
  override fun createBuilder(): ChunkConfigurable<DismissConfiguration> = DelayChunkConfig(textFormatter)

  /**
   * A zero delay asks for an immediate dismissal; any other delay asks for a delayed one.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: DismissConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(if (configuration.delay.isZero) TriggerAction.DISMISS_IMMEDIATELY else TriggerAction.DISMISS_DELAYED)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: DismissConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    if (configuration.delay.isZero) {
      actionCoordinator.dismiss(sbn)
    } else {
      // Due the configured delay from now: a 10-minute delay at 09:00 gives 09:10.
      actionCoordinator.timedCommandProcessor.enqueue(DismissCommand(actionCoordinator, sbn, Instant.now().plus(configuration.delay)))
    }
  }
}

/** Dismisses [sbn] at [dueDate] if it is still shown then. */
class DismissCommand(
  private val coordinator: ActionCoordinator,
  private val sbn: PendingNotification,
  dueDate: Instant,
) : TimedCommand(id = "dismiss_${sbn.key}", dueDate = dueDate, true, key = sbn.key) {
  /**
   * Checks first whether the notification is still shown, so one already gone by the due time is
   * left alone; the id is dismiss_ followed by the notification key.
   */
  override suspend fun execute() {
    if (coordinator.stillActive(sbn.sbn)) coordinator.dismiss(sbn)
  }
}
