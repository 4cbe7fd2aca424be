/*
 * Schedules repeated reminders about a notification. ReminderPlugin does no timing itself. perform
 * wraps the notification, channel, interval, handler and repeat count in a ReminderCommand and
 * hands it to the coordinator's timed command processor, which runs it later. ReminderBuilder
 * keeps the interval and count chosen in the rule sentence and converts them to and from
 * ReminderConfiguration.
 */
package com.solvino.buzzkill.plugins.reminder

import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.data.model.ReminderConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.durationChunk
import com.solvino.buzzkill.plugins.optionsChunk
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import notifications.ActionContext
import notifications.PendingNotification
import org.threeten.bp.Duration

/** Reminds of the notification every duration, a number of times, while it stays unread. */
class ReminderPlugin : Plugin<ReminderConfiguration>(
  key = "reminder",
  meta = Meta(
    name = R.string.plugin_reminder,
    description = R.string.plugin_reminder_description,
    icon = R.drawable.plugin_reminder,
    color = R.color.plugin_orange,
  ),
  ReminderConfiguration::class,
) {
  override fun createBuilder(): ChunkConfigurable<ReminderConfiguration> = ReminderBuilder()

  /**
   * Returns as soon as the command is enqueued; the reminders happen on the processor's schedule,
   * not inside this call.
   */
  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: ReminderConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) = actionCoordinator.timedCommandProcessor.enqueue(
    ReminderCommand(actionCoordinator, sbn.sbn, context.channel, configuration.duration, handler, configuration.repeats),
  )
}

/** "every <duration>, <n> times". */
class ReminderBuilder : ChunkConfigurable<ReminderConfiguration> {
  /**
   * With these defaults, a new rule reminds every five minutes, three times.
   */
  var duration: Duration = Duration.ofMinutes(5)
  var repeats = 3

  /**
   * The repeats chunk offers the counts 1 to 10, each paired with its plural label, and the
   * current count labels the chunk itself.
   */
  override fun buildChunks(): List<SentenceChunk> = listOf(
    durationChunk("duration-id", duration),
    optionsChunk(
      "repeats-id", StringHolder(R.plurals.plugin_x_times, repeats),
      (1..10).map { StringHolder(R.plurals.plugin_x_times, it) to it },
    ),
  )

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    when (chunk.id) {
      "duration-id" -> duration = value as Duration
      "repeats-id" -> repeats = value as Int
    }
  }

  /**
   * A zero interval or a count below 1 leaves the builder incomplete. The picker offers only 1 to
   * 10, but set can load any stored count.
   */
  override fun isComplete() = !duration.isZero && repeats > 0

  override fun build() = ReminderConfiguration(duration, repeats)

  override fun set(built: ReminderConfiguration) {
    duration = built.duration
    repeats = built.repeats
  }
}
