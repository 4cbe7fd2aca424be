/*
 * Implements RuleDb on Room connections, with rules in the rules table and their package names in
 * rule_packages. Reads pass their rules statement to readRules, which gathers the rule rows and
 * then fills the package lists through one batched IN query in populateRulePackages, returning
 * each rule paired with its list as RuleWithKeywords. Writes use the adapter fields or a single
 * DELETE, each run by performSuspending inside a transaction. observeAll wraps the read path in a
 * flow over both tables.
 */
package app.dao

import androidx.collection.ArrayMap
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.solvino.buzzkill.data.db.AppDatabase_Impl
import com.solvino.buzzkill.data.db.RuleDb
import entity.RuleEntity
import entity.RulePackageEntity
import entity.RuleWithKeywords
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RuleDao_Impl(
  private val __db: AppDatabase_Impl,
) : RuleDb() {
  private val ruleInsertAdapter: RuleInsertAdapter = RuleInsertAdapter()

  private val rulePackageInsertAdapter: RulePackageInsertAdapter = RulePackageInsertAdapter()

  private val rulePackageDeleteAdapter: RulePackageDeleteAdapter = RulePackageDeleteAdapter()

  /**
   * Writes through the rule adapter as a non-read-only call inside a transaction.
   */
  public override suspend fun insert(rule: RuleEntity): Unit = performSuspending(__db, false, true) { _connection ->
    ruleInsertAdapter.insert(_connection, rule)
  }

  /**
   * Runs the superclass body in a single transaction, so its writes succeed or fail as one.
   */
  public override suspend fun insertRulePackages(item: RuleWithKeywords): Unit = performInTransactionSuspending(__db) {
    super.insertRulePackages(item)
  }

  public override suspend fun delete(keyword: RulePackageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    rulePackageDeleteAdapter.handle(_connection, keyword)
  }

  /**
   * Only the rules table is named in this statement.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM rules")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * If no rule has this id, firstOrNull returns null.
   */
  public override suspend fun getRule(id: String): RuleWithKeywords? = performSuspending(__db, true, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM rules WHERE id = ?")
    try {
      _stmt.bindText(1, id)
      readRules(_connection, _stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAllRules(): List<RuleWithKeywords> = performSuspending(__db, true, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM rules")
    try {
      readRules(_connection, _stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * This is a read-only call run without a transaction. EXISTS gives 0 or 1, and a missing row
   * counts as false.
   */
  public override suspend fun exists(id: String): Boolean = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT * FROM rules WHERE id = ?)")
    try {
      _stmt.bindText(1, id)
      _stmt.step() && _stmt.getLong(0) != 0L
    } finally {
      _stmt.close()
    }
  }

  /**
   * The flow re-runs whenever rules or rule_packages changes, so editing a package alone refreshes
   * the list.
   */
  public override fun observeAll(): Flow<List<RuleWithKeywords>> = createFlow(__db, true, arrayOf("rule_packages", "rules")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM rules")
    try {
      readRules(_connection, _stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The package is written through the insert adapter, so how an existing row is treated depends
   * on that adapter.
   */
  public override suspend fun update(rulePackage: RulePackageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    rulePackageInsertAdapter.insert(_connection, rulePackage)
  }

  // Reads the rule rows of a statement and attaches their packages.
  private fun readRules(_connection: SQLiteConnection, _stmt: SQLiteStatement): List<RuleWithKeywords> {
    // Keys are rule ids, and repeated ids share one list.
    val _collectionPackages: ArrayMap<String, ArrayList<RulePackageEntity>> = ArrayMap()
    val _rules: MutableList<RuleEntity> = mutableListOf()
    while (_stmt.step()) {
      val _rule: RuleEntity = RuleEntity.fromStatement(_stmt)
      _rules.add(_rule)
      if (!_collectionPackages.containsKey(_rule.id)) {
        _collectionPackages.put(_rule.id, ArrayList())
      }
    }
    populateRulePackages(_connection, _collectionPackages)
    // Every rule id was added as a key, so getValue cannot throw. For example, rule R with package
    // rows (R, p1) and (R, p2) gets a list of two.
    return _rules.map { RuleWithKeywords(it, _collectionPackages.getValue(it.id)) }
  }

  private fun populateRulePackages(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<RulePackageEntity>>) {
    // With no rules read, no package query is run.
    if (_map.isEmpty()) return
    // Large key sets are fetched in chunks.
    if (_map.size > 999) {
      // This keeps each query within SQLite's traditional limit of 999 bound parameters by running
      // this method again on smaller batches.
      recursiveFetchArrayMap(_map, true) {
        populateRulePackages(_connection, it)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `ruleId`,`packageName` FROM `rule_packages` WHERE `ruleId` IN (")
      val _inputSize: Int = _map.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Each key is bound to the next placeholder, starting at index 1.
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
      // A missing column ends the method early with the lists left empty, and the finally block
      // still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ruleId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions match the column order named in the SELECT.
      val _columnIndexOfRuleId: Int = 0
      val _columnIndexOfPackageName: Int = 1
      while (_stmt.step()) {
        val _key_1: String? = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
        // Rows with a null key, or with a ruleId not in the map, are not added.
        if (_key_1 != null) {
          val _tmpRelation: ArrayList<RulePackageEntity>? = _map.get(_key_1)
          if (_tmpRelation != null) {
            val _tmpRuleId: String?
            if (_stmt.isNull(_columnIndexOfRuleId)) {
              _tmpRuleId = null
            } else {
              _tmpRuleId = _stmt.getText(_columnIndexOfRuleId)
            }
            val _tmpPackageName: String?
            if (_stmt.isNull(_columnIndexOfPackageName)) {
              _tmpPackageName = null
            } else {
              _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
            }
            val _item: RulePackageEntity = RulePackageEntity(
              ruleId = _tmpRuleId,
              packageName = _tmpPackageName,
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
