/*
 * Forwards, for each notification key, the list of rules that acted on it to the ActiveRuleStore:
 * set records the list and clear drops it.
 */
package com.solvino.buzzkill.background.utils

import actions.ActiveRuleStore
import com.solvino.buzzkill.data.model.RuleId
import common.TimeProvider
import repository.RuleRepository
import users.UserRepository

/** Keeps which rules acted on which notification, for the alarm screen and the wearable. */
class ActiveRuleSetter(
  private val notificationMatcher: NotificationMatcher,
  private val actionCoordinator: ActionCoordinator,
  private val activeRuleStore: ActiveRuleStore,
  private val ruleRepository: RuleRepository,
  private val userRepository: UserRepository,
  private val timeProvider: TimeProvider,
) {
  fun set(key: String, rules: List<RuleId>) = activeRuleStore.set(key, rules)

  fun clear(key: String) = activeRuleStore.clear(key)
}
