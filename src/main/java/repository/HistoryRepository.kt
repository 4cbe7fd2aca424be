package repository

import data.history.HistoryItem
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

interface HistoryRepository {
  /**
   * Suspending, so callers must run these from a coroutine.
   */
  suspend fun trimHistory()

  suspend fun clearHistory()

  /**
   * Returns a count, most likely of the entries removed.
   */
  suspend fun deleteBefore(date: Instant): Int

  suspend fun insertEntry(historyItem: HistoryItem)

  /**
   * bundleId is nullable; a null argument is passed through as is.
   */
  suspend fun loadBundle(bundleId: String?): List<HistoryItem>

  suspend fun getAllBundles(): List<String>

  suspend fun updateTimestamp(
    historyId: String,
    timestamp: Instant,
  )

  suspend fun deleteBundle(bundleId: String)

  /**
   * Returns a Flow that emits a new list each time results change.
   */
  fun search(searchTerm: String?): Flow<List<HistoryItem>>

  fun observeBundle(bundleId: String?): Flow<List<HistoryItem>>

  suspend fun findEntry(historyId: String): HistoryItem

  fun toObserveBundles(
    lowerInstant: Instant,
    upperInstant: Instant,
  ): Flow<List<String>>

  suspend fun deleteEntries(id: String)
}
