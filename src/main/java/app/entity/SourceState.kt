package app.entity

import org.threeten.bp.Instant

/** A row of the channels table: a notification channel seen for an app, and when. */
data class SourceState(
  @JvmField val packageName: String,
  @JvmField val channelId: String,
  @JvmField val channelName: String,
  @JvmField val group: String?,
  @JvmField val lastSeen: Instant,
)
