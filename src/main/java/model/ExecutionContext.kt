package model

import android.app.Notification
import org.threeten.bp.Instant

/**
 * A posted notification as `StatusBarNotification.toNotificationData()` reads it: its ids, app, content,
 * post time and group and ongoing flags; the last two values are never given.
 */
data class ExecutionContext(
  val id: Int,
  val key: String,
  val packageName: String,
  val notification: Notification,
  val postedAt: Instant,
  val groupKey: String?,
  val ongoing: Boolean,
  val groupSummary: Boolean,
  val extra: Any?,
  val extra2: Any?,
)
