package com.solvino.buzzkill.background.utils

import android.app.Notification
import notifications.PendingNotification

/** Reads the texts of a posted notification. */
class NotificationUtils {
  /** The title, or the big title when there is no plain one; empty when neither is set. */
  fun getTitle(sbn: PendingNotification): String {
    val extras = sbn.notification.extras
    return (extras.getCharSequence(Notification.EXTRA_TITLE)
      ?: extras.getCharSequence(Notification.EXTRA_TITLE_BIG))?.toString().orEmpty()
  }

  companion object {
    /** The big text when set, else the text. */
    @JvmStatic
    fun getText(sbn: PendingNotification): String? {
      val extras = sbn.notification.extras
      return (extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
        ?: extras.getCharSequence(Notification.EXTRA_TEXT))?.toString()
    }

    /** The lines of an inbox-style notification. */
    @JvmStatic
    fun getTextLines(sbn: PendingNotification): List<String> =
      sbn.notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)
        ?.map { it.toString() }.orEmpty()
  }
}
