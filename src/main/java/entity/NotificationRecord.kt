package entity

/** A row of history_rules: links a history entry to a rule that matched it. */
data class NotificationRecord(
  @JvmField val historyId: String?,
  @JvmField val ruleId: String?,
)
