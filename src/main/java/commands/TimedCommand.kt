/*
 * Defines deferred work carrying an id, a due instant, a replace flag and a notification key,
 * along with the interface that queues it.
 */
package commands

import org.threeten.bp.Instant

/**
 * Work due at [dueDate]. [replace]: a command with the same [id] already queued is replaced;
 * [key] is the notification it belongs to.
 */
abstract class TimedCommand(
  val id: String,
  val dueDate: Instant,
  val replace: Boolean,
  val key: String,
) {
  /**
   * Suspending, so the work can wait without blocking the thread it runs on.
   */
  abstract suspend fun execute()
}

/** Queues timed commands; the pipeline implements it. */
interface TimedCommandProcessor {
  fun enqueue(command: TimedCommand)
}
