/*
 * Serves two jobs around notifications. It reads a posted notification's title and texts from its
 * extras, and it posts the app's own notifications on channels created on first use. channel asks
 * the NotificationManager for the id and creates the channel only when it is missing, so the
 * importance and name from the first call stick. newBuilder and post both go through channel.
 * Restored notifications, whether from the shade or from the history, all go to the restored
 * channel with their texts and content intent.
 */
package com.solvino.buzzkill.background.utils

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import com.solvino.buzzkill.R
import data.history.HistoryItem
import notifications.PendingNotification

/** Reads the texts of a posted notification, and builds the app's own notifications. */
class NotificationUtils(private val application: Application) {
  /** The title, or the big title when there is no plain one; empty when neither is set. */
  fun getTitle(sbn: PendingNotification): String {
    // Unlike NotificationReader, this prefers the plain title and uses the big title only as the
    // fallback.
    val extras = sbn.notification.extras
    return (extras.getCharSequence(Notification.EXTRA_TITLE)
      ?: extras.getCharSequence(Notification.EXTRA_TITLE_BIG))?.toString().orEmpty()
  }

  /** A builder on the app's channel [channelId], which is created on first use. */
  fun newBuilder(channelId: String): Notification.Builder = Notification.Builder(application, channel(channelId))

  /** [channelId], once the app's channel of that id is created (on first use, with [importance] and [name]). */
  fun channel(channelId: String, importance: Int = NotificationManager.IMPORTANCE_LOW, name: Int = R.string.pipeline_channel_name): String {
    val manager = application.getSystemService(NotificationManager::class.java)!!
    // An existing channel keeps its importance and name, so later calls with other values change
    // nothing. For example, reminders created HIGH stays HIGH.
    if (manager.getNotificationChannel(channelId) == null) {
      manager.createNotificationChannel(NotificationChannel(channelId, application.getString(name), importance))
    }
    // Returning the id lets callers pass the result straight to a builder or setChannelId.
    return channelId
  }

  /** Posts the dismissed [sbn] again as the app's notification [id]: its texts, opening its content intent. */
  fun postNotification(id: Int, sbn: PendingNotification) =
    post(id, getTitle(sbn), getText(sbn).orEmpty(), sbn.notification.contentIntent)

  /** Posts the stored [item] again as the app's notification [id], opening [contentIntent] when there is one. */
  fun postHistoryItem(id: Int, item: HistoryItem, contentIntent: PendingIntent?) =
    post(id, item.title, item.description, contentIntent)

  /**
   * Every restored notification uses the restored channel at the default low importance and
   * cancels itself when tapped. With a null content intent, a tap only dismisses it.
   */
  private fun post(id: Int, title: String, text: String, contentIntent: PendingIntent?) {
    val notification = newBuilder(RESTORED_CHANNEL)
      .setSmallIcon(R.drawable.exclamation_circle)
      .setContentTitle(title)
      .setContentText(text)
      .setContentIntent(contentIntent)
      .setAutoCancel(true)
      .build()
    // Posted untagged under id, so a later post with the same id replaces it.
    application.getSystemService(NotificationManager::class.java)!!.notify(id, notification)
  }

  companion object {
    const val RESTORED_CHANNEL = "restored"

    /** The big text when set, else the text. */
    @JvmStatic
    fun getText(sbn: PendingNotification): String? {
      // The big text wins, and null comes back when neither is set, unlike the reader's text,
      // which gives an empty string.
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
