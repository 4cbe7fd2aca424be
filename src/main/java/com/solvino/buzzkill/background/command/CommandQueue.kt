/*
 * Schedules each timed command as a coroutine that sleeps until its due time, keyed by id in
 * [commands], and every access to that map locks on it. A waking job runs its command only if it
 * is still the map's entry for its id, so a removed or replaced entry never runs.
 */
package com.solvino.buzzkill.background.command

import android.app.NotificationManager
import commands.TimedCommand
import commands.TimedCommandProcessor
import common.Dispatchers
import common.TimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs timed commands (reminders, delayed dismissals) when they fall due. A command dropped from
 * [commands] before then (the presenter clears them on destroy) does not run. [notificationId] is
 * the id of the queue's own notification.
 */
class CommandQueue(
  @JvmField val notificationManager: NotificationManager,
  private val timeProvider: TimeProvider,
  dispatchers: Dispatchers,
) : TimedCommandProcessor {
  @JvmField val notificationId: Int = NOTIFICATION_ID

  /** The waiting commands, by id. */
  @JvmField val commands: MutableMap<String, Job> = mutableMapOf()

  /**
   * SupervisorJob keeps one failing command from cancelling the scope and, with it, every other
   * waiting command.
   */
  private val scope = CoroutineScope(SupervisorJob() + dispatchers.default)

  override fun enqueue(command: TimedCommand) {
    synchronized(commands) {
      val queued = commands[command.id]
      if (queued != null) {
        // A duplicate id without replace keeps the earlier job and its due time, and the new
        // command is dropped.
        if (!command.replace) return
        queued.cancel()
      }
      commands[command.id] = scope.launch {
        // A due date already in the past gives a negative difference, which is clamped to 0 so the
        // command runs at once. For example, a command due 500 ms ago waits 0 ms.
        delay(maxOf(0L, command.dueDate.toEpochMilli() - timeProvider.now().toEpochMilli()))
        val due = synchronized(commands) {
          // Taking the lock also waits until enqueue has stored this job, which happens after
          // launch returns while enqueue still holds the lock. The identity check against this
          // coroutine's own Job then fails if the entry was replaced or removed meanwhile, and in
          // that case nothing is removed and nothing runs.
          commands[command.id] === coroutineContext[Job] && commands.remove(command.id) != null
        }
        // execute runs outside the lock, so a slow command does not hold up enqueue or other jobs
        // as they wake.
        if (due) command.execute()
      }
    }
  }

  companion object {
    const val NOTIFICATION_ID = 2
  }
}
