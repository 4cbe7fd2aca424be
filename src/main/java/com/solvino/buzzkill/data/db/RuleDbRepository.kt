/*
 * Stores rules in the RuleDb, turning database entities into Rule objects through the converters
 * and back again in persist. Every write goes through persist, which stamps the modification time.
 * Deletion only sets a flag, and all reads hide flagged rules. observeToggle works out each rule's
 * effective enabled state from any temporary override and waits until the next override runs out.
 * observe re-emits the rule list whenever that state changes, so listeners also see overrides
 * expire.
 */
package com.solvino.buzzkill.data.db

import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import entity.RuleEntity
import entity.RulePackageEntity
import entity.RuleWithKeywords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import mapper.RuleConverters
import org.threeten.bp.Instant
import repository.RuleRepository
import settings.RuleSettings

class RuleDbRepository(
  private val ruleDb: RuleDb,
  private val converters: RuleConverters,
  settings: RuleSettings,
  private val comparator: Comparator<in Rule>,
) : RuleRepository {

  /**
   * Keeps only rules not flagged as deleted, then orders them with the injected comparator.
   * getRules and the observed flow share this, so both return the same order.
   */
  private fun List<Rule>.filterAndSortVisible() = filter { rule ->
    val isVisible = !rule.deleted

    when {
      isVisible -> true
      else -> false
    }
  }.sortedWith(comparator)

  override suspend fun clearAll() {
    ruleDb.deleteAll()
  }

  /**
   * The database supplies a fresh id that replaces any id on the passed rule, which is how
   * duplicate creates a copy instead of overwriting the original.
   */
  override suspend fun add(rule: Rule): RuleId {
    val id = RuleId(ruleDb.generateId())
    persist(rule.copy(id = id))
    return id
  }

  /**
   * getRule throws for a rule that is already deleted, so deleting the same rule twice fails.
   */
  override suspend fun delete(id: RuleId) {
    val rule = getRule(id)
    // Rules are only flagged as deleted, the row stays in the database
    saveRule(rule.copy(deleted = true))
  }

  private fun observeInternal(): Flow<List<Rule>> = ruleDb.observeRules()
    .map { list -> list.map { converters.toRule(it) } }
    .map { it.filterAndSortVisible() }
    .distinctUntilChanged()

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun observeToggle(): Flow<RuleId> {
    // Created once for each call of observeToggle and read and written only inside flatMapConcat.
    // It holds the last effective state of each rule.
    var previous = emptyMap<RuleId, Boolean>()
    return observeInternal()
      .transformLatest { rules ->
        // Re-emit the effective states each time a temporary override runs out
        while (true) {
          val now = Instant.now()
          emit(rules.associate { rule ->
            val until = rule.enabledOverrideUntil
            val override = rule.enabledOverride
            // Example: enabled = true with override = false until ten minutes from now gives
            // false. After those ten minutes the loop runs again and gives true.
            rule.id to if (override != null && until != null && until.isAfter(now)) override else rule.enabled
          })
          // Finds the earliest expiry still in the future. With expiries 5 s and 60 s away it
          // waits 5000 ms and then re-evaluates. With none, break ends the loop until the next
          // rule list arrives, and transformLatest cancels a pending delay when a new list comes
          // in.
          val next = rules.mapNotNull { it.enabledOverrideUntil }.filter { it.isAfter(now) }.minOrNull() ?: break
          delay(next.toEpochMilli() - now.toEpochMilli())
        }
      }
      .flatMapConcat { states ->
        // Only the rules whose state changed since the last emission
        val changed = states.filter { (id, enabled) -> previous[id] != enabled }.keys
        previous = states
        changed.asFlow()
      }
  }

  override suspend fun setTemporaryEnabledOverride(id: RuleId, enabled: Boolean, until: Instant) {
    val rule = getRule(id)
    persist(
      rule.copy(
        modified = Instant.now(),
        enabledOverrideUntil = until,
        enabledOverride = enabled,
      )
    )
  }

  /**
   * onStart emits Unit so combine can emit as soon as the first rule list arrives, without waiting
   * for a toggle change.
   */
  override fun observe(): Flow<List<Rule>> = combine(
    observeInternal(),
    observeToggle().map { }.onStart { emit(Unit) },
  ) { rules, _ -> rules }

  /**
   * Throws IllegalArgumentException for a deleted rule, so every update that loads through here
   * rejects deleted rules.
   */
  override suspend fun getRule(id: RuleId): Rule {
    val rule = converters.toRule(ruleDb.getRule(id.value))
    if (rule.deleted) {
      throw IllegalArgumentException("Rule does not exist")
    }
    return rule
  }

  override suspend fun setEnabled(id: RuleId, enabled: Boolean) {
    val rule = getRule(id)
    // Toggling by hand drops any temporary override
    saveRule(
      rule.copy(
        enabled = enabled,
        enabledOverrideUntil = null,
        enabledOverride = null,
      ),
    )
  }

  override suspend fun duplicate(id: RuleId) {
    val rule = getRule(id)
    add(rule)
  }

  /**
   * Loads all rows on the IO dispatcher and then applies the same filtering and order as the
   * observed list.
   */
  override suspend fun getRules(): List<Rule> = withContext(Dispatchers.IO) {
    val rulesList = ruleDb.getAll().map {
      converters.toRule(it)
    }
    rulesList.filterAndSortVisible()
  }

  override suspend fun saveRule(rule: Rule) {
    persist(rule)
  }

  /**
   * Replaces modified with the current time whatever the caller set. Nullable state fields are
   * serialized only when present and are otherwise stored as null.
   */
  suspend fun persist(rule: Rule) {
    val now = Instant.now()
    val modifiedRule = rule.copy(modified = now)
    val ruleEntity = RuleEntity(
      id = modifiedRule.id.value,
      nickname = modifiedRule.nickname,
      appType = modifiedRule.appType,
      keywords = converters.json.encodeToString(converters.keywordsSerializer, modifiedRule.keywords),
      createdAt = modifiedRule.created,
      lastEdited = modifiedRule.modified,
      configuration = converters.json.encodeToString(converters.configurationSerializer, modifiedRule.configuration),
      enabled = modifiedRule.enabled,
      enabledOverride = modifiedRule.enabledOverride,
      enabledOverrideUntil = modifiedRule.enabledOverrideUntil,
      deleted = modifiedRule.deleted,
      schedule = converters.json.encodeToString(converters.scheduleSerializer, modifiedRule.schedule),
      priority = modifiedRule.priority,
      location = converters.json.encodeToString(converters.locationSerializer, modifiedRule.location),
      bluetooth = modifiedRule.bluetooth?.let { converters.json.encodeToString(converters.bluetoothSerializer, it) },
      screenState = modifiedRule.screenState?.let { converters.json.encodeToString(converters.screenStateSerializer, it) },
      callState = modifiedRule.callState?.let { converters.json.encodeToString(converters.callStateSerializer, it) },
      dndState = modifiedRule.dndState?.let { converters.json.encodeToString(converters.dndStateSerializer, it) },
      ringerState = modifiedRule.ringerState?.let { converters.json.encodeToString(converters.ringerStateSerializer, it) },
      proximityState = modifiedRule.proximityState?.let { converters.json.encodeToString(converters.proximityStateSerializer, it) },
      tableState = modifiedRule.tableState?.let { converters.json.encodeToString(converters.tableStateSerializer, it) }
    )
    // Writes the rule row together with one package row for each package name, keyed by the rule's
    // id.
    ruleDb.upsert(
      RuleWithKeywords(
        rule = ruleEntity,
        packages = rule.packages.map {
          RulePackageEntity(ruleId = rule.id.value, packageName = it.value)
        }
      ),
    )
  }
}
