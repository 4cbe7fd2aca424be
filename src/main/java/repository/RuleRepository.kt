package repository

import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import flows.RuleFlowWrapper
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

interface RuleRepository {
  /**
   * Returns null when no rule has this id.
   */
  suspend fun getRule(ruleId: RuleId): Rule?

  suspend fun setEnabled(
    id: RuleId,
    enabled: Boolean,
  )

  suspend fun saveRule(rule: Rule)

  suspend fun resetRule(ruleId: RuleId)

  suspend fun countRules(): Int

  /**
   * Carries both a forever flag and an optional end time; snoozedUntil may be null.
   */
  suspend fun setSnoozed(
    id: RuleId,
    snoozeForever: Boolean,
    snoozedUntil: Instant?,
  )

  fun observeAll(): RuleFlowWrapper

  /**
   * Emits Unit only to signal that something changed, carrying no data.
   */
  fun observeChanges(): Flow<Unit>

  suspend fun findRulesFor(rule: Rule): List<Rule>

  suspend fun deleteRule(ruleId: RuleId)

  suspend fun clearAll()
}
