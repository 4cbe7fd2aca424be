package com.solvino.buzzkill.plugins.batch

import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.BatchAtTimesConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.FixedBuilder
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Holds the notification and delivers it at the next time the rule's schedule names (the start of
 * each of its blocks).
 */
class BatchAtTimesPlugin : Plugin<BatchAtTimesConfiguration>(
  key = "batch-at-times",
  meta = Meta(
    name = R.string.plugin_batch_at_times,
    description = R.string.plugin_batch_at_times_description,
    icon = R.drawable.plugin_batch_at_times,
    color = R.color.plugin_teal,
    scheduleMode = Meta.ScheduleMode.REQUIRED_ON,
  ),
  BatchAtTimesConfiguration::class,
) {
  override fun createBuilder() = FixedBuilder { BatchAtTimesConfiguration() }

  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: BatchAtTimesConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.DISMISS_IMMEDIATELY)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: BatchAtTimesConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    val due = nextTime(schedule, ZonedDateTime.now(ZoneId.systemDefault())) ?: return
    actionCoordinator.dismiss(sbn)
    actionCoordinator.timedCommandProcessor.enqueue(BatchCommand(actionCoordinator, sbn, due))
  }

  /** The first block start after [now], looking a week ahead; null for an empty schedule. */
  fun nextTime(schedule: TimeSchedule, now: ZonedDateTime): Instant? =
    (0L..7L).asSequence()
      .map { now.toLocalDate().plusDays(it) }
      .flatMap { date -> schedule.blocksFor(date.dayOfWeek).map { date.atTime(it.start).atZone(now.zone) }.sorted() }
      .firstOrNull { it.isAfter(now) }
      ?.toInstant()
}
