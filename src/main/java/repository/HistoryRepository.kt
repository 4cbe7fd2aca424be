package repository

import com.solvino.buzzkill.data.model.HistoryId
import data.history.HistoryBundle
import data.history.HistoryItem
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

interface HistoryRepository {
  /**
   * Suspending, so callers must run these from a coroutine. Removes every entry.
   */
  suspend fun clearHistory()

  /**
   * Removes the entries created before [date] and returns how many went.
   */
  suspend fun deleteBefore(date: Instant): Int

  suspend fun insertEntry(historyItem: HistoryItem)

  /**
   * bundleId is nullable; a null argument is passed through as is.
   */
  suspend fun loadBundle(bundleId: String?): List<HistoryItem>

  suspend fun getAllBundles(): List<String>

  /** Stamps every entry of the bundle as dismissed at [timestamp]. */
  suspend fun updateTimestamp(
    bundleId: String,
    timestamp: Instant,
  )

  suspend fun deleteBundle(bundleId: String)

  /**
   * Returns a Flow that emits a new list each time results change.
   */
  fun search(searchTerm: String?): Flow<List<HistoryItem>>

  fun observeBundle(bundleId: String?): Flow<List<HistoryItem>>

  /** Throws IllegalArgumentException when no entry has this id. */
  suspend fun findEntry(historyId: String): HistoryItem

  fun toObserveBundles(
    lowerInstant: Instant,
    upperInstant: Instant,
  ): Flow<List<String>>

  suspend fun deleteEntries(id: String)

  /** Every entry, newest first. */
  suspend fun getAll(): List<HistoryItem>

  /** The entries created before [date], newest first. */
  suspend fun getItemsBefore(date: Instant): List<HistoryItem>

  suspend fun getBundle(bundleId: String): HistoryBundle

  /** The bundle's entries, as the restoration manager reads them. */
  suspend fun getEntries(bundleId: String): HistoryBundle = getBundle(bundleId)

  /** One entry; throws IllegalArgumentException when no entry has this id. */
  suspend fun getItem(historyId: HistoryId): HistoryItem = findEntry(historyId.id)
}
