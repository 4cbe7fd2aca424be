package repository

import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

/**
 * Rule storage, as RuleDbRepository implements it. Deleted rules are only flagged and never
 * returned.
 */
interface RuleRepository {
  suspend fun clearAll()

  /** Stores a copy of the rule under a new id and returns that id. */
  suspend fun add(rule: Rule): RuleId

  /** Soft delete: the rule is flagged as deleted. */
  suspend fun delete(id: RuleId)

  /** Emits the id of each rule whose effective enabled state changes, overrides included. */
  fun observeToggle(): Flow<RuleId>

  /** Enables or disables the rule until the given time. */
  suspend fun setTemporaryEnabledOverride(id: RuleId, enabled: Boolean, until: Instant)

  fun observe(): Flow<List<Rule>>

  /**
   * Throws IllegalArgumentException when no rule has this id or the rule is deleted.
   */
  suspend fun getRule(id: RuleId): Rule

  /** Sets the enabled state by hand, dropping any temporary override. */
  suspend fun setEnabled(
    id: RuleId,
    enabled: Boolean,
  )

  suspend fun duplicate(id: RuleId)

  suspend fun getRules(): List<Rule>

  suspend fun saveRule(rule: Rule)
}
