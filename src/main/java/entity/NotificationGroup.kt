package entity

/** A history row with its rule links (history_rules joined by historyId). */
data class NotificationGroup(
  @JvmField val notification: StoredNotification,
  @JvmField val records: List<NotificationRecord>,
)
