/*
 * Reposts a notification after a delay and keeps reminding until its repeats run out. Each run
 * checks that the notification is still active, reposts it through the handler, then queues a new
 * command with one fewer repeat. That new command's due time is set when it is built, so it fires
 * one duration after this run.
 */
package com.solvino.buzzkill.plugins.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import commands.TimedCommand
import android.service.notification.StatusBarNotification
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class ReminderCommand(
  private val coordinator: ActionCoordinator,
  private val statusBarNotification: StatusBarNotification,
  private val channel: NotificationChannel?,
  private val duration: Duration,
  private val handler: NotificationHandler,
  private val repeatsLeft: Int
) : TimedCommand(
  id = "reminder_${statusBarNotification.key}",
  dueDate = Instant.now() + duration,
  false,
  key = statusBarNotification.key
) {
  override suspend fun execute() {
    // This ends the chain. With repeatsLeft 3 the notification is reposted at most three times,
    // and the command built with 0 does nothing.
    if (!coordinator.stillActive(statusBarNotification) || repeatsLeft <= 0) return
    // Only remind while every notification is allowed to interrupt
    if (coordinator.notificationManager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL) {
      handler.reenqueueNotification(
        statusBarNotification = statusBarNotification,
        channel = channel
      )
      // Only queued when the filter check passes, so a single run under a restrictive filter ends
      // all further reminders.
      val command = ReminderCommand(coordinator, statusBarNotification, channel, duration, handler, repeatsLeft - 1)
      coordinator.timedCommandProcessor.enqueue(command)
    }
  }
}
