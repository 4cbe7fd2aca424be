package services

import com.solvino.buzzkill.background.NotificationHistory

/** What the pipeline asks of the running notification listener. */
interface ServiceContext {
  /** Where posted and dismissed notifications are recorded. */
  val history: NotificationHistory

  /** Keys of the notifications shown now. */
  fun activeKeys(): Set<String>

  /** Removes the notification with [key] from the shade. */
  fun cancel(key: String)

  /** Hides the notification with [key] for [durationMillis]. */
  fun snooze(key: String, durationMillis: Long)
}
