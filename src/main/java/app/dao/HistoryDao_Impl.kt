/*
 * Implements the HistoryDb data access object on Room connections. Stored notifications live in
 * the history table and their rule links live in history_rules. Every read sends its history
 * statement to readGroups, which collects the rows and then runs one batched IN query through
 * populateRuleMap to attach each row's link records, returning them as NotificationGroup values.
 * Writes go through the adapter fields or through single SQL statements, each wrapped by
 * performSuspending with read-only and transaction flags. The observe methods wrap the same read
 * path in Room flows that re-run when their listed tables change.
 */
package app.dao

import androidx.collection.ArrayMap
import androidx.core.view.NIW.QhTylwCgFMe
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.solvino.buzzkill.data.db.AppDatabase_Impl
import com.solvino.buzzkill.data.db.HistoryDb
import entity.NotificationGroup
import entity.NotificationRecord
import entity.StoredNotification
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class HistoryDao_Impl(
  private val __db: AppDatabase_Impl,
) : HistoryDb() {
  /**
   * Writes StoredNotification rows for insert.
   */
  private val historyConverter: HistoryInsertAdapter = HistoryInsertAdapter()

  /**
   * Writes NotificationRecord link rows for insertRecord.
   */
  private val historyInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(1)

  /**
   * Removes a StoredNotification row for delete.
   */
  private val historyDeleteAdapter: HistoryDeleteAdapter = HistoryDeleteAdapter()

  /**
   * Shared by deleteByBundle and deleteEntry, which both hand it a NotificationRecord.
   */
  private val historyUpdateAdapter: HistoryRuleDeleteAdapter = HistoryRuleDeleteAdapter()

  /**
   * The flags mean not read-only and inside a transaction, which is the pair used by every write
   * here that does not delegate; the adapter performs the row write itself.
   */
  public override suspend fun insert(item: StoredNotification): Unit = performSuspending(__db, false, true) { _connection ->
    historyConverter.insert(_connection, item)
  }

  public override suspend fun insertRecord(record: NotificationRecord): Unit = performSuspending(__db, false, true) { _connection ->
    historyInsertAdapter.insert(_connection, record)
  }

  /**
   * Runs the superclass body inside one transaction, so all the writes it makes commit or roll
   * back together.
   */
  public override suspend fun insertRuleLinks(item: NotificationGroup): Unit = performInTransactionSuspending(__db) {
    super.insertRuleLinks(item)
  }

  public override suspend fun delete(item: StoredNotification): Unit = performSuspending(__db, false, true) { _connection ->
    historyDeleteAdapter.handle(_connection, item)
  }

  public override suspend fun deleteByBundle(group: NotificationRecord): Unit = performSuspending(__db, false, true) { _connection ->
    historyUpdateAdapter.handle(_connection, group)
  }

  /**
   * This statement names only the history table; clearHistory is the matching statement for the
   * link table.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM history")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearHistory(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM history_rules")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * EXISTS yields a single row holding 0 or 1; if step() finds no row, the result is false as
   * well.
   */
  public override suspend fun exists(appName: String): Boolean = performSuspending(__db, true, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT * FROM history WHERE bundle = ?)")
    try {
      _stmt.bindText(1, appName)
      _stmt.step() && _stmt.getLong(0) != 0L
    } finally {
      _stmt.close()
    }
  }

  /**
   * Newest first, by createdAt; readGroups keeps this order.
   */
  public override suspend fun getByBundle(appName: String): List<NotificationGroup> = performSuspending(__db, true, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM history WHERE bundle = ? ORDER BY createdAt DESC")
    try {
      _stmt.bindText(1, appName)
      readGroups(_connection, _stmt)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAll(): List<NotificationGroup> = performSuspending(__db, true, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM history ORDER BY createdAt DESC")
    try {
      readGroups(_connection, _stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The subquery picks the history ids linked to ruleId, so each history row appears once even if
   * it has several links to that rule.
   */
  public override suspend fun getByRuleId(ruleId: Long): List<NotificationGroup> = performSuspending(__db, true, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM history WHERE id IN (SELECT historyId FROM history_rules WHERE ruleId = ?) ORDER BY createdAt DESC")
    try {
      _stmt.bindLong(1, ruleId)
      readGroups(_connection, _stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL is built before a connection is taken, with one placeholder per bundle. For example,
   * three bundles give "bundle IN (?,?,?)" with indexes 1 to 3 bound in list order.
   */
  public override suspend fun getByBundles(bundles: List<String>): List<NotificationGroup> {
    val _sql: String = buildString {
      append("SELECT * FROM history WHERE bundle IN (")
      appendPlaceholders(this, bundles.size)
      append(") ORDER BY createdAt DESC")
    }
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item in bundles) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        readGroups(_connection, _stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is a read-only call run without a transaction, and the rule id is bound as text.
   */
  public override suspend fun hasEntries(ruleId: String): Boolean = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT * FROM history_rules WHERE ruleId = ?)")
    try {
      _stmt.bindText(1, ruleId)
      _stmt.step() && _stmt.getLong(0) != 0L
    } finally {
      _stmt.close()
    }
  }

  /**
   * The flow emits on collection and re-runs the query whenever one of the listed tables reports a
   * change.
   */
  public override fun observeByRule(id: String): Flow<List<NotificationGroup>> = createFlow(__db, true, arrayOf("history_rules", QhTylwCgFMe.TGqq)) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM history WHERE id IN (SELECT historyId FROM history_rules WHERE ruleId = ?) ORDER BY createdAt DESC")
    try {
      _stmt.bindText(1, id)
      readGroups(_connection, _stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * BETWEEN includes both ends, so with start 100 and end 200, rows at exactly 100 and 200 are
   * returned.
   */
  public override fun observeBetween(start: Long, end: Long): Flow<List<NotificationGroup>> = createFlow(__db, true, arrayOf("history_rules", "history")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM history WHERE createdAt BETWEEN ? AND ? ORDER BY createdAt DESC")
    try {
      _stmt.bindLong(1, start)
      _stmt.bindLong(2, end)
      readGroups(_connection, _stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * history_rules is observed too, so a change to a link alone also refreshes the attached
   * records.
   */
  public override fun observeByBundle(appName: String): Flow<List<NotificationGroup>> = createFlow(__db, true, arrayOf("history_rules", "history")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM history WHERE bundle = ? ORDER BY createdAt DESC")
    try {
      _stmt.bindText(1, appName)
      readGroups(_connection, _stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same adapter and the same call as deleteByBundle.
   */
  public override suspend fun deleteEntry(group: NotificationRecord): Unit = performSuspending(__db, false, true) { _connection ->
    historyUpdateAdapter.handle(_connection, group)
  }

  /**
   * Changes every history row of the bundle; if no row matches, nothing is changed and no error is
   * raised.
   */
  public override suspend fun updateRuleId(bundle: String, ruleId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE history SET ruleId = ? WHERE bundle = ?")
    try {
      _stmt.bindLong(1, ruleId)
      _stmt.bindText(2, bundle)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The work is handed to a HistoryQuery built from this DAO and the cutoff, and the result is
   * cast to the list type.
   */
  public override suspend fun getBefore(createdBefore: Long): List<NotificationGroup> = performSuspending(__db, true, true, HistoryQuery(this, createdBefore)) as List<NotificationGroup>

  public override suspend fun setDismissedAt(bundle: String, dismissedAt: Long): Unit = performSuspending(__db, false, true, HistoryQuery(dismissedAt, bundle)) as Unit

  /**
   * This is a read-only call run without a transaction, done by a DatabaseQuery built with the
   * term.
   */
  public override suspend fun search(term: String?): List<String> = performSuspending(__db, true, false, DatabaseQuery(0, term)) as List<String>

  // Reads the history rows of a statement and attaches their rule links.
  private fun readGroups(_connection: SQLiteConnection, _stmt: SQLiteStatement): List<NotificationGroup> {
    // Keys are entry ids, and an id that is seen again reuses its first list.
    val _collectionRules: ArrayMap<String, ArrayList<NotificationRecord>> = ArrayMap()
    val _entries: MutableList<StoredNotification> = mutableListOf()
    while (_stmt.step()) {
      val _entry: StoredNotification = StoredNotification.fromStatement(_stmt)
      _entries.add(_entry)
      if (!_collectionRules.containsKey(_entry.id)) {
        _collectionRules.put(_entry.id, ArrayList())
      }
    }
    // The links are fetched only after every row has been read, so one batched query covers all of
    // them.
    populateRuleMap(_connection, _collectionRules)
    // getValue cannot miss, because every id was added above. For example, rows A and B with link
    // rows (A, r1) and (A, r2) give A two records and B an empty list.
    return _entries.map { NotificationGroup(it, _collectionRules.getValue(it.id)) }
  }

  /**
   * Fills the given lists in place, and keys with no link rows keep their empty list.
   */
  fun populateRuleMap(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<NotificationRecord>>) {
    // With no history rows, no query is run at all.
    if (_map.isEmpty()) return
    // Large key sets are fetched in chunks.
    if (_map.size > 999) {
      // SQLite traditionally caps bound parameters at 999, so Room's recursiveFetchArrayMap runs
      // this method again on batches of at most 999 keys.
      recursiveFetchArrayMap(_map, true) {
        populateRuleMap(_connection, it)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `historyId`,`ruleId` FROM `history_rules` WHERE `historyId` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Placeholder i receives the i-th key in the map's iteration order; the IN match does not
    // depend on that order.
    for (i in _map.keys) {
      val _key: String? = i
      if (_key == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _key)
      }
      _argIndex++
    }
    try {
      // If the column were not found, the method returns early with the lists unfilled, and the
      // finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "historyId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These are fixed positions that follow the column order of the SELECT above.
      val _columnIndexOfHistoryId: Int = 0
      val _columnIndexOfRuleId: Int = 1
      while (_stmt.step()) {
        val _key_1: String? = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
        // Link rows whose key is null or not in the map are skipped.
        if (_key_1 != null) {
          val _tmpRelation: ArrayList<NotificationRecord>? = _map.get(_key_1)
          if (_tmpRelation != null) {
            val _tmpStoredId: String?
            if (_stmt.isNull(_columnIndexOfHistoryId)) {
              _tmpStoredId = null
            } else {
              _tmpStoredId = _stmt.getText(_columnIndexOfHistoryId)
            }
            val _tmpRule: String?
            if (_stmt.isNull(_columnIndexOfRuleId)) {
              _tmpRule = null
            } else {
              _tmpRule = _stmt.getText(_columnIndexOfRuleId)
            }
            val _item: NotificationRecord = NotificationRecord(
              historyId = _tmpStoredId,
              ruleId = _tmpRule,
            )
            _tmpRelation.add(_item)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
