/*
 * Implements the app's HistoryRepository over HistoryDb, converting stored NotificationGroup rows
 * to HistoryItem and back through HistoryConverters. Deletions remove an entry's links before the
 * entry itself. Clearing and age-based deletion also delete the image files named by an entry's
 * icon and picture paths, before the rows go. Reads by bundle treat a null bundle id as empty, and
 * the search and bundle-list flows emit again whenever the watched history rows change.
 */
package com.solvino.buzzkill.data.db

import data.history.HistoryBundle
import data.history.HistoryItem
import entity.NotificationGroup
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import mapper.HistoryConverters
import org.threeten.bp.Instant
import repository.HistoryRepository

/** The notification history, kept in the history and history_rules tables. */
class HistoryDbRepository(
  private val historyDb: HistoryDb,
) : HistoryRepository {

  /**
   * Converts each group to one HistoryItem, keeping the order.
   */
  private fun List<NotificationGroup>.toItems() = map { HistoryConverters.toHistoryItem(it) }

  override suspend fun clearHistory() {
    // Files are deleted first, while the rows still hold their paths; then links are cleared
    // before entries.
    historyDb.getAll().forEach(::deleteImages)
    historyDb.clearHistory()
    historyDb.deleteAll()
  }

  override suspend fun deleteBefore(date: Instant): Int {
    // The image paths are read and their files deleted before deleteBefore removes the rows that
    // hold them.
    historyDb.getBefore(date.toEpochMilli()).forEach(::deleteImages)
    return historyDb.deleteBefore(date.toEpochMilli())
  }

  /** Deletes the icon and picture files that the history keeps for [group]. */
  private fun deleteImages(group: NotificationGroup) =
    listOfNotNull(group.notification.icon, group.notification.smallImage, group.notification.largeImage).forEach { File(it).delete() }

  override suspend fun insertEntry(historyItem: HistoryItem) {
    historyDb.insertRuleLinks(HistoryConverters.toGroup(historyItem))
  }

  override suspend fun loadBundle(bundleId: String?): List<HistoryItem> =
    if (bundleId == null) emptyList() else historyDb.getByBundle(bundleId).toItems()

  /**
   * distinct keeps each bundle once, at its first position in getAll's order.
   */
  override suspend fun getAllBundles(): List<String> = historyDb.getAll().map { it.notification.bundle }.distinct()

  override suspend fun updateTimestamp(bundleId: String, timestamp: Instant) {
    // Sets the dismissal time on every entry of the bundle.
    historyDb.setDismissedAt(bundleId, timestamp.toEpochMilli())
  }

  override suspend fun deleteBundle(bundleId: String) {
    // Each entry of the bundle is deleted together with its links.
    historyDb.getByBundle(bundleId).forEach { delete(it) }
  }

  /** Searches again each time the history changes. */
  @OptIn(ExperimentalCoroutinesApi::class)
  override fun search(searchTerm: String?): Flow<List<HistoryItem>> =
    historyDb.observeBetween(Long.MIN_VALUE, Long.MAX_VALUE)
      .mapLatest { historyDb.getByBundles(historyDb.search(searchTerm)).toItems() }
      .distinctUntilChanged()

  /**
   * A null bundle id gives a flow that emits one empty list and completes.
   */
  override fun observeBundle(bundleId: String?): Flow<List<HistoryItem>> =
    if (bundleId == null) flowOf(emptyList()) else historyDb.observeByBundle(bundleId).map { it.toItems() }

  override suspend fun findEntry(historyId: String): HistoryItem =
    HistoryConverters.toHistoryItem(find(historyId))

  /**
   * Each emission for the time window, both bounds included, is reduced to its distinct bundle
   * ids.
   */
  override fun toObserveBundles(lowerInstant: Instant, upperInstant: Instant): Flow<List<String>> =
    historyDb.observeBetween(lowerInstant.toEpochMilli(), upperInstant.toEpochMilli())
      .map { groups -> groups.map { it.notification.bundle }.distinct() }

  override suspend fun deleteEntries(id: String) {
    // find throws when no entry has this id, so nothing is deleted.
    delete(find(id))
  }

  override suspend fun getAll(): List<HistoryItem> = historyDb.getAll().toItems()

  override suspend fun getItemsBefore(date: Instant): List<HistoryItem> =
    historyDb.getBefore(date.toEpochMilli()).toItems()

  /**
   * The bundle id is kept as given, alongside its loaded items.
   */
  override suspend fun getBundle(bundleId: String): HistoryBundle = HistoryBundle(bundleId, loadBundle(bundleId))

  /**
   * Loads the whole history and scans it for the id, so the cost grows with history size. A
   * missing id makes requireNotNull throw IllegalArgumentException with this message.
   */
  private suspend fun find(id: String): NotificationGroup =
    requireNotNull(historyDb.getAll().firstOrNull { it.notification.id == id }) { "History entry does not exist" }

  /** Deletes an entry with its rule links. */
  private suspend fun delete(group: NotificationGroup) {
    // Links go before the entry, the same order HistoryDb.deleteBefore uses.
    group.records.forEach { historyDb.deleteEntry(it) }
    historyDb.delete(group.notification)
  }
}
