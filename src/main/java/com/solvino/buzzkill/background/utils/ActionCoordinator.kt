package com.solvino.buzzkill.background.utils

import android.app.Notification
import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import commands.TimedCommandProcessor
import notifications.PendingNotification
import org.threeten.bp.Duration

/**
 * What the plugins ask of the notification pipeline: the smallest surface their actions use. The
 * pipeline's coordinator implements it.
 */
interface ActionCoordinator {
  val notificationManager: NotificationManager

  /** Runs commands (reminders, delayed dismissals, batches) when they fall due. */
  val timedCommandProcessor: TimedCommandProcessor

  /** Whether [statusBarNotification] is still shown. */
  fun stillActive(statusBarNotification: StatusBarNotification): Boolean

  /** Removes [sbn] from the shade. */
  fun dismiss(sbn: PendingNotification)

  /** Hides [sbn] and shows it again after [duration]. */
  fun snooze(sbn: PendingNotification, duration: Duration)

  /** Keeps [sbn] from making a sound or vibrating. */
  fun mute(sbn: PendingNotification)

  /** Lets [sbn] alert even when the phone is silenced. */
  fun unmute(sbn: PendingNotification)

  /** Replaces [sbn] in the shade with [notification], posted by the app under [sbn]'s key. */
  fun repost(sbn: PendingNotification, notification: Notification)

  /** Keeps [sbn] out of the history. */
  fun removeFromHistory(sbn: PendingNotification)

  /** Brings back the notification of [sbn]'s app that the rules last dismissed, if any. */
  fun undoLast(sbn: PendingNotification)
}
