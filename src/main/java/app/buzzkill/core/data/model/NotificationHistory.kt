package app.buzzkill.core.data.model

import android.graphics.Bitmap

/**
 * What the history keeps of a notification, as the keyword matcher reads it.
 */
data class NotificationHistory(
  val title: String,
  val text: String,
  val subText: String,
  val largeIcon: Bitmap?,
  val picture: Bitmap?,
)
