/*
 * Supplies what RoomDatabase asks its subclass for: the open delegate, an invalidation tracker
 * over the five tables with no shadow tables or views, and table clearing. Each DAO is built
 * lazily, once, on first access, and receives this database.
 */
package com.solvino.buzzkill.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.dao.AppDatabaseOpenCallback
import app.dao.ChannelDao
import app.dao.ChannelDaoImpl
import app.dao.HistoryDao_Impl
import app.dao.RuleDao_Impl

/**
 * Room implementation of AppDatabase, in the form Room's code generator gives it: the open
 * delegate creates and validates the schema, the tracker watches the five tables, and each DAO is
 * made once.
 */
@Suppress("RedundantVisibilityModifier")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first callers share one DAO instance.
   */
  private val _ruleDb: Lazy<RuleDb> = lazy { RuleDao_Impl(this) }

  private val _historyDb: Lazy<HistoryDb> = lazy { HistoryDao_Impl(this) }

  private val _channelDao: Lazy<ChannelDao> = lazy { ChannelDaoImpl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseOpenCallback(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tables listed here are tracked, so observers such as the history flows are notified
    // when rows in these tables change.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "rules", "rule_packages", "history", "history_rules", "channels")
  }

  public override fun clearAllTables() {
    // Empties the same five tables the tracker watches.
    super.performClear(false, "rules", "rule_packages", "history", "history_rules", "channels")
  }

  /** Called by the open delegate when a connection opens. */
  public fun initInvalidationTracker(connection: SQLiteConnection) {
    // Hands the newly opened connection to Room's internal tracker setup.
    internalInitInvalidationTracker(connection)
  }

  public override fun ruleDb(): RuleDb = _ruleDb.value

  public override fun historyDb(): HistoryDb = _historyDb.value

  public override fun channelDao(): ChannelDao = _channelDao.value
}
