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
 * Runs timed commands (reminders, delayed dismissals) when they fall due. [notificationId] is the
 * id of the notification the queue shows while commands wait.
 */
class CommandQueue(
  @JvmField val notificationManager: NotificationManager,
  private val timeProvider: TimeProvider,
  dispatchers: Dispatchers,
) : TimedCommandProcessor {
  @JvmField val notificationId: Int = NOTIFICATION_ID

  /** The waiting commands, by id. */
  @JvmField val commands: MutableMap<String, Job> = mutableMapOf()

  private val scope = CoroutineScope(SupervisorJob() + dispatchers.default)

  override fun enqueue(command: TimedCommand) {
    synchronized(commands) {
      val queued = commands[command.id]
      if (queued != null) {
        if (!command.replace) return
        queued.cancel()
      }
      commands[command.id] = scope.launch {
        delay(maxOf(0L, command.dueDate.toEpochMilli() - timeProvider.now().toEpochMilli()))
        synchronized(commands) { commands.remove(command.id) }
        command.execute()
      }
    }
  }

  companion object {
    const val NOTIFICATION_ID = 2
  }
}
