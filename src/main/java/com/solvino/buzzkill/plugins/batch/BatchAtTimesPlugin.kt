/*
 * Holds back a notification and reposts it at a time taken from the rule's schedule, which this
 * plugin requires. perform finds the time from the notification's post time, dismisses the
 * notification, and queues a BatchCommand that reposts it. nextTime and endOfBlock work on the
 * schedule's per-weekday blocks; each returns null when no time fits.
 */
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
 * Holds the notification and delivers it as the schedule's mode says: batched during the schedule's blocks, at
 * the end of the block it came in; restored at the schedule's times ([TimeSchedule.restoreAtTime]), at the next
 * start of one of its blocks.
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
  /**
   * The configuration has no options, so the builder always yields a fresh default one.
   */
  override fun createBuilder() = FixedBuilder { BatchAtTimesConfiguration() }

  /**
   * Always asks for an immediate dismissal, whatever the schedule says; perform decides whether
   * anything actually happens.
   */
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
    // The time comes from when the notification was posted, read in the device's zone, not from
    // when the rule runs.
    val posted = Instant.ofEpochMilli(sbn.sbn.postTime).atZone(ZoneId.systemDefault())
    // With no due time perform returns before dismissing, so the notification stays shown.
    // nextTime checks today and the next 7 days (8 dates, so the same weekday next week counts
    // too): posted Monday 10:00 with blocks starting 09:00 and 13:00 gives Monday 13:00.
    // endOfBlock checks yesterday and today with both ends inclusive, so a 22:00–02:00 block gives
    // today 02:00 for a post at 01:00 and tomorrow 02:00 for a post at 23:00.
    val due = (if (schedule.restoreAtTime) nextTime(schedule, posted) else endOfBlock(schedule, posted)) ?: return
    // Dismissal comes before the enqueue, so the notification is gone before its repost is
    // scheduled.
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

  /** The end of the block that holds [now] (a block that ends before it starts ends the next day); null outside every block. */
  fun endOfBlock(schedule: TimeSchedule, now: ZonedDateTime): Instant? =
    (-1L..0L).asSequence()
      .map { now.toLocalDate().plusDays(it) }
      .flatMap { date -> schedule.blocksFor(date.dayOfWeek).map { date.atTime(it.start).atZone(now.zone) to date.plusDays(if (it.end < it.start) 1 else 0).atTime(it.end).atZone(now.zone) } }
      .firstOrNull { (start, end) -> !now.isBefore(start) && !now.isAfter(end) }
      ?.second?.toInstant()
}
