package app.buzzkill.core.utils

import android.app.Notification
import java.text.DateFormat

/**
 * Reads the text of a posted notification for keyword matching.
 */
class NotificationUtils {
  /** Formats a post time (epoch milliseconds) so that keywords can match it. */
  val dateFormat: DateFormat = DateFormat.getDateTimeInstance()

  /** The title: the big title when the notification is expanded, else the title. */
  fun title(info: NotificationInfo): String =
    (info.notification.extras.getCharSequence(Notification.EXTRA_TITLE_BIG)
      ?: info.notification.extras.getCharSequence(Notification.EXTRA_TITLE))?.toString().orEmpty()

  /** The text: the big text when there is one, else the text. */
  fun text(info: NotificationInfo): String =
    (info.notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
      ?: info.notification.extras.getCharSequence(Notification.EXTRA_TEXT))?.toString().orEmpty()

  /** A posted notification and the time it was posted (epoch milliseconds). */
  data class NotificationInfo(val notification: Notification, val postTime: Long)
}
