/*
 * Holds each notification and reposts it at the next boundary of a fixed grid that starts at local
 * midnight. perform works out the boundary from the current time, dismisses the notification and
 * queues a BatchCommand for it, so everything held in one interval comes back together.
 * BatchEveryBuilder edits the one duration.
 */
package com.solvino.buzzkill.plugins.batch

import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.BatchEveryConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.durationChunk
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Holds the notification and delivers it with the others at the next round time: every duration
 * counted from midnight (every 30 minutes: at :00 and :30).
 */
class BatchEveryPlugin : Plugin<BatchEveryConfiguration>(
  key = "batch-every",
  meta = Meta(
    name = R.string.plugin_batch_every,
    description = R.string.plugin_batch_every_description,
    icon = R.drawable.plugin_batch_every,
    color = R.color.plugin_cyan,
  ),
  BatchEveryConfiguration::class,
) {
  override fun createBuilder(): ChunkConfigurable<BatchEveryConfiguration> = BatchEveryBuilder()

  /**
   * Always asks for an immediate dismissal; the repost time is set in perform.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: BatchEveryConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = listOf(TriggerAction.DISMISS_IMMEDIATELY)

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: BatchEveryConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // The grid is measured from the current wall-clock time in the device's zone, not from the
    // notification's post time.
    val due = nextTime(configuration.duration, ZonedDateTime.now(ZoneId.systemDefault()))
    // Dismissal happens before the enqueue, so the notification leaves the shade before its repost
    // is scheduled.
    actionCoordinator.dismiss(sbn)
    actionCoordinator.timedCommandProcessor.enqueue(BatchCommand(actionCoordinator, sbn, due))
  }

  /** The first multiple of [every] since [now]'s midnight that is after [now]. */
  fun nextTime(every: Duration, now: ZonedDateTime): Instant {
    // The start of today in the given zone; atStartOfDay handles days whose midnight is skipped by
    // a daylight-saving change.
    val midnight = now.toLocalDate().atStartOfDay(now.zone)
    val passed = Duration.between(midnight, now).toMillis()
    // This step is the divisor below, so it must not be zero; the builder refuses a zero duration.
    val step = every.toMillis()
    // Integer division rounds down to the last boundary and +1 moves one step on, so the result is
    // strictly after now. With every 30 minutes at 10:47, passed is 647 minutes, 647 / 30 = 21,
    // and 22 × 30 = 660 minutes gives 11:00; at exactly 10:30 the result is also 11:00.
    return midnight.toInstant().plusMillis((passed / step + 1) * step)
  }
}

/** "every <duration>". */
class BatchEveryBuilder : ChunkConfigurable<BatchEveryConfiguration> {
  /**
   * New rules start at 30 minutes.
   */
  var duration: Duration = Duration.ofMinutes(30)

  /**
   * One chunk, the duration, under the id that setChunkValue matches.
   */
  override fun buildChunks(): List<SentenceChunk> = listOf(durationChunk("every-id", duration))

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    if (chunk.id == "every-id") duration = value as Duration
  }

  /**
   * A zero duration can't be saved, so nextTime never divides by zero for a configuration built
   * here.
   */
  override fun isComplete() = !duration.isZero

  override fun build() = BatchEveryConfiguration(duration)

  override fun set(built: BatchEveryConfiguration) {
    duration = built.duration
  }
}
