/*
 * Keeps history entries in a MutableStateFlow and answers the HistoryRepository reads from it, so
 * view models under test see the list change as soon as a test replaces it. Bundle and range
 * queries are filters over that one list, and deletions write a filtered copy back. NoPlugins
 * gives tests a plugin lookup that finds nothing, and entry() builds short-hand items.
 */
package com.solvino.buzzkill.ui.history

import builders.PluginLookup
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import data.history.HistoryBundle
import data.history.HistoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant
import repository.HistoryRepository
import repository.RuleRepository

/** In-memory history and rules for the screens' tests. */
class FakeHistory(vararg items: HistoryItem) : HistoryRepository {
  /**
   * Public so tests can add or read entries directly; assigning a new list makes every flow mapped
   * from it below emit again.
   */
  val entries = MutableStateFlow(items.toList())

  /**
   * The range is half-open: an entry created exactly at upperInstant is left out, and one at
   * lowerInstant is kept. Each bundle id comes once, in the order its first entry appears; entries
   * h1 in b1, h2 in b1 and h3 in b2 give [b1, b2].
   */
  override fun toObserveBundles(lowerInstant: Instant, upperInstant: Instant): Flow<List<String>> =
    entries.map { all -> all.filter { it.createdAt >= lowerInstant && it.createdAt < upperInstant }.map { it.bundle }.distinct() }
  override suspend fun getBundle(bundleId: String) = HistoryBundle(bundleId, loadBundle(bundleId))
  override suspend fun loadBundle(bundleId: String?) = entries.value.filter { it.bundle == bundleId }
  override fun observeBundle(bundleId: String?) = entries.map { all -> all.filter { it.bundle == bundleId } }
  /**
   * Throws IllegalArgumentException when no entry has that id.
   */
  override suspend fun findEntry(historyId: String) = requireNotNull(entries.value.firstOrNull { it.id == historyId })
  override suspend fun deleteEntries(id: String) { entries.value = entries.value.filter { it.id != id } }
  override suspend fun clearHistory() = TODO()
  override suspend fun deleteBefore(date: Instant): Int = TODO()
  override suspend fun insertEntry(historyItem: HistoryItem) = TODO()
  override suspend fun getAllBundles(): List<String> = TODO()
  override suspend fun updateTimestamp(bundleId: String, timestamp: Instant) = TODO()
  override suspend fun deleteBundle(bundleId: String) = TODO()
  override fun search(searchTerm: String?): Flow<List<HistoryItem>> = TODO()
  override suspend fun getAll(): List<HistoryItem> = entries.value
  override suspend fun getItemsBefore(date: Instant): List<HistoryItem> = TODO()


  /**
   * Every lookup a test makes here comes back null, whatever the id or configuration.
   */
  object NoPlugins : PluginLookup {
    override fun byId(id: String): Plugin<Configuration>? = null
    override fun forConfiguration(configuration: Configuration): Plugin<Configuration>? = null
  }

  companion object {
    /**
     * The rule ids are a vararg ahead of at, so at must be passed by name. Left out, it is the
     * call's own time, and the entry falls in today's range.
     */
    fun entry(id: String, bundle: String, app: String, title: String, vararg rules: String, at: Instant = Instant.now()) =
      HistoryItem(id, rules.map { RuleId(it) }, bundle, app, app, "/none/$id.png", title, null, null, "text", null, 0, at, null, false, id, null, null, null, false, false)
  }
}
