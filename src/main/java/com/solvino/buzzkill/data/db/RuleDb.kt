/*
 * Stores rules with their package rows: the abstract members are the database queries, and the
 * concrete ones combine them. Saving goes through insertRulePackages, which compares against the
 * stored copy before writing. upsert, observeRules and getAll only forward to other members.
 */
package com.solvino.buzzkill.data.db

import entity.RuleEntity
import entity.RulePackageEntity
import entity.RuleWithKeywords
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Room DAO of the rules and rule_packages tables; app.dao.RuleDao_Impl is its implementation.
 */
abstract class RuleDb {
  abstract suspend fun insert(rule: RuleEntity)

  /**
   * Writes the rule and its packages; packages the rule no longer has are removed. The
   * implementation runs this in one transaction.
   */
  open suspend fun insertRulePackages(item: RuleWithKeywords) {
    // For a new rule getRule returns null and nothing is deleted; stored packages A and B with new
    // packages A and C delete only B.
    getRule(item.rule.id)?.packages?.filter { it !in item.packages }?.forEach { delete(it) }
    insert(item.rule)
    item.packages.forEach { update(it) }
  }

  abstract suspend fun delete(keyword: RulePackageEntity)

  abstract suspend fun deleteAll()

  abstract suspend fun getRule(id: String): RuleWithKeywords?

  abstract suspend fun getAllRules(): List<RuleWithKeywords>

  abstract suspend fun exists(id: String): Boolean

  abstract fun observeAll(): Flow<List<RuleWithKeywords>>

  /** Inserts or replaces one package row. */
  abstract suspend fun update(rulePackage: RulePackageEntity)

  /** A new rule id that no stored rule has. */
  suspend fun generateId(): String {
    var id: String
    // Draws UUIDs until exists finds one unused, at the cost of one query per draw.
    do {
      id = UUID.randomUUID().toString()
    } while (exists(id))
    return id
  }

  suspend fun upsert(item: RuleWithKeywords) = insertRulePackages(item)

  fun observeRules(): Flow<List<RuleWithKeywords>> = observeAll()

  suspend fun getAll(): List<RuleWithKeywords> = getAllRules()
}
