/*
 * Converts in both directions between a stored history group, which is a notification row plus its
 * rule-link records, and the flat HistoryItem.
 */
package mapper

import com.solvino.buzzkill.data.model.RuleId
import data.history.HistoryItem
import entity.NotificationGroup
import entity.NotificationRecord
import entity.StoredNotification

/**
 * History rows and HistoryItem: a history row with its history_rules links is one item. The
 * table has no column for contentHidden, so items read back with it false.
 */
object HistoryConverters {
  /**
   * Rule ids come from the link records, and records with a null id are dropped: records for r1,
   * null and r2 give two RuleIds. The final false argument fills contentHidden.
   */
  @JvmStatic
  fun toHistoryItem(group: NotificationGroup): HistoryItem {
    val row = group.notification
    return HistoryItem(
      row.id, group.records.mapNotNull { it.ruleId }.map { RuleId(it) }, row.bundle, row.appName,
      row.packageName, row.icon, row.title, row.smallImage, row.largeImage, row.description,
      row.subtext, row.color, row.createdAt, row.dismissedAt, row.isImportant, row.key,
      row.channelId, row.category, row.senderName, row.isGroupConversation, false,
    )
  }

  /**
   * Each rule of the item becomes one link record keyed by the item's id. A duplicated rule id
   * gives duplicate records, and an item with no rules stores no records.
   */
  @JvmStatic
  fun toGroup(item: HistoryItem): NotificationGroup = NotificationGroup(
    StoredNotification(
      item.id, item.app, item.appName, item.icon, item.smallImage, item.largeImage, item.title,
      item.description, item.extraText, item.color, item.createdAt, item.bundle, item.dismissedAt,
      item.isImportant, item.key, item.channelId, item.extraLabel, item.senderName,
      item.isGroupConversation,
    ),
    item.rules.map { NotificationRecord(item.id, it.value) },
  )
}
