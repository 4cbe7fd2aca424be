/*
 * Abstract DAO over the history entries and their rule links, where each NotificationGroup pairs a
 * StoredNotification with its NotificationRecord links. Queries are abstract, while
 * insertRuleLinks and deleteBefore are built from them. Inserts write the entry before its links,
 * and deletes remove the links before the entry.
 */
package com.solvino.buzzkill.data.db

import entity.NotificationGroup
import entity.NotificationRecord
import entity.StoredNotification
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the history and history_rules tables; app.dao.HistoryDao_Impl is its
 * implementation.
 */
abstract class HistoryDb {
  abstract suspend fun insert(item: StoredNotification)

  /** Inserts one link between a history entry and a rule. */
  abstract suspend fun insertRecord(record: NotificationRecord)

  /**
   * Writes the entry and its rule links. The implementation runs this in one transaction.
   */
  open suspend fun insertRuleLinks(item: NotificationGroup) {
    // The entry is written first, then each link; an empty records list stores the entry alone.
    insert(item.notification)
    item.records.forEach { insertRecord(it) }
  }

  abstract suspend fun delete(item: StoredNotification)

  /** Deletes one history to rule link. */
  abstract suspend fun deleteByBundle(group: NotificationRecord)

  abstract suspend fun deleteAll()

  /** Deletes every history to rule link. */
  abstract suspend fun clearHistory()

  /** Whether any entry of this bundle is stored. */
  abstract suspend fun exists(appName: String): Boolean

  abstract suspend fun getByBundle(appName: String): List<NotificationGroup>

  abstract suspend fun getAll(): List<NotificationGroup>

  abstract suspend fun getByRuleId(ruleId: Long): List<NotificationGroup>

  abstract suspend fun getByBundles(bundles: List<String>): List<NotificationGroup>

  abstract suspend fun hasEntries(ruleId: String): Boolean

  abstract fun observeByRule(id: String): Flow<List<NotificationGroup>>

  /** Entries created between two epoch-millisecond times, both included, newest first. */
  abstract fun observeBetween(start: Long, end: Long): Flow<List<NotificationGroup>>

  abstract fun observeByBundle(appName: String): Flow<List<NotificationGroup>>

  abstract suspend fun deleteEntry(group: NotificationRecord)

  abstract suspend fun updateRuleId(bundle: String, ruleId: Long)

  /** Entries created before an epoch-millisecond time, newest first. */
  abstract suspend fun getBefore(createdBefore: Long): List<NotificationGroup>

  /**
   * Deletes the entries created before an epoch-millisecond time, with their rule links, and
   * returns how many entries went.
   */
  open suspend fun deleteBefore(createdBefore: Long): Int {
    // The entries are read first and then deleted one by one, so the count returned is how many
    // were found. For example, 3 older entries with 2 links each make 6 link deletes and 3 entry
    // deletes, and the result is 3.
    val old = getBefore(createdBefore)
    old.forEach { group ->
      group.records.forEach { deleteEntry(it) }
      delete(group.notification)
    }
    // The count is of entries, not links.
    return old.size
  }

  /** Stamps every entry of a bundle with its dismissal time (epoch milliseconds). */
  abstract suspend fun setDismissedAt(bundle: String, dismissedAt: Long)

  /** Bundles (newest 200) whose texts, app name or package contain the term, ignoring case. */
  abstract suspend fun search(term: String?): List<String>
}
