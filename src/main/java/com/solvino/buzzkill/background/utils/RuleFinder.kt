/*
 * Selects which stored notification rules apply to a pending notification and settles conflicts
 * between them. reloadRules caches every repository rule, paired with its plugin and an empty
 * action list. findMatchingRules filters a rule list by active state, trigger and matcher, asks
 * each plugin for actions, and passes the survivors to resolve. resolve keeps a running result
 * list and uses the route tables of the injected PluginRouter to decide, pair by pair, whether a
 * new candidate replaces earlier rules, is dropped, or sits beside them. The torch and
 * custom-alert lookups read the cache, so they find nothing until reloadRules has run.
 */
package com.solvino.buzzkill.background.utils

import repository.RuleRepository
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.Importance.IMPORTANT_AUDIBLE
import com.solvino.buzzkill.background.utils.NotificationTrigger.DISMISS_NOTIFICATION
import com.solvino.buzzkill.background.utils.NotificationTrigger.NEW_NOTIFICATION
import com.solvino.buzzkill.background.utils.NotificationTrigger.OLD_NOTIFICATION
import com.solvino.buzzkill.data.model.CustomAlertConfiguration
import com.solvino.buzzkill.data.model.TorchConfiguration
import com.solvino.buzzkill.utils.LogManager as Logger
import com.solvino.buzzkill.plugins.PluginLookup
import javax.inject.Inject
import app.jobs.PluginRouter
import u9.MatchedRule
import notifications.PendingNotification
import u9.isActive
import z9.ScheduledConfiguration

class RuleFinder @Inject constructor(
    private val matcher: Matcher,
    private val coordinator: ActionCoordinator,
    private val conflictResolver: PluginRouter,
    private val ruleRepository: RuleRepository,
    private val pluginLookup: PluginLookup,
    private val logger: Logger
) {

    /**
     * Cache filled by reloadRules, with an empty action list on each entry. The parameter of the
     * same name in findMatchingRules shadows it.
     */
    private var rules = listOf<MatchedRule>()

    /**
     * Goes through the given rules and keeps the matching ones, together with their actions, based on the given criteria.
     * Then removes any conflicts.
     */
    suspend fun findMatchingRules(
        key: PendingNotification,
        trigger: NotificationTrigger,
        importance: Importance,
        immediatelyPreviouslyKeys: Set<String>,
        rules: List<MatchedRule>
    ): List<MatchedRule> {
        val matches = rules
            .filter { it.rule.isActive }
            .filter { rule ->
                // Filter out any rules that aren't relevant for the given trigger
                when {
                    trigger == NEW_NOTIFICATION -> true
                    // Old notifications only reach rules whose plugin info is enabled, and any
                    // other trigger value drops every rule.
                    trigger == OLD_NOTIFICATION && rule.plugin.info.enabled -> true
                    trigger == DISMISS_NOTIFICATION -> true
                    else -> false
                }
            }
            .mapNotNull {
                if (!matcher.matches(it.rule, key)) return@mapNotNull null

                // Fetch the actions from the plugin. New notifications use a different set of
                // actions than the other triggers.
                val actions = when (trigger) {
                    NEW_NOTIFICATION -> it.plugin.getActions(coordinator, it.rule.configuration, importance, key, immediatelyPreviouslyKeys, it.rule.id)
                    else -> it.plugin.getActions(coordinator, it.rule.configuration, importance, key, immediatelyPreviouslyKeys, it.rule.id)
                }

                // Rules whose plugin returns no actions are discarded before conflict resolution,
                // so they can neither win nor knock out another rule.
                if (actions.isNotEmpty()) MatchedRule(it.plugin, it.rule, actions) else null
            }

        val resolvedMatches = matches.resolve()

        // matches.size is the count before resolving, so it can exceed the number of rules
        // returned.
        logger.log("Resolving conflicts matches=${matches.size} key=${key.key}")

        return resolvedMatches
    }

    /**
     * Takes rules in list order and compares each candidate with every rule already kept. As soon
     * as a kept rule beats it, the candidate is dropped, and any rules it had already beaten stay
     * in place.
     */
    private fun List<MatchedRule>.resolve(): MutableList<MatchedRule> {
        val result = mutableListOf<MatchedRule>()
        forEach candidates@{ candidate ->
            val conflicts = mutableListOf<Int>()
            result.indices.forEach { i ->
                    val otherKey = PluginRouter.resolveKind(result[i])
                    val thisKey = PluginRouter.resolveKind(candidate)
                    // A primary route for the two kinds, in either order, decides outright: the
                    // higher priority wins. On equal priority, the rule whose kind is the pair's
                    // first element wins, and the candidate wins when both kinds equal that
                    // element.
                    val winnerRaw = conflictResolver.primaryRoutes.find {
                        it.first == thisKey && it.second == otherKey || it.first == otherKey && it.second == thisKey
                    }?.let { pair ->
                        val p1Priority = candidate.rule.priority.intValue
                        val p2Priority = result[i].rule.priority.intValue
                        when {
                            p1Priority > p2Priority -> candidate
                            p2Priority > p1Priority -> result[i]
                            pair.first == thisKey -> candidate
                            else -> result[i]
                        }
                    }
                    val secondaryPair = conflictResolver.secondaryRoutes.find {
                        it.first == thisKey && it.second == otherKey || it.first == otherKey && it.second == thisKey
                    } ?: conflictResolver.fallbackRoutes.find {
                        it.first == thisKey && it.second == otherKey || it.first == otherKey && it.second == thisKey
                    }?.takeIf {
                        (candidate.rule.configuration as? ScheduledConfiguration)
                            ?.schedule()?.none() != false &&
                                (result[i].rule.configuration as? ScheduledConfiguration)
                                    ?.schedule()?.none() != false
                    }
                    // Without a primary pair, rules only conflict through a secondary pair or the same key
                    val hasConflict = winnerRaw == null && (secondaryPair != null || otherKey == thisKey)
                    val winnerByPriority = if (hasConflict) {
                        val p1Priority = candidate.rule.priority.intValue
                        val p2Priority = result[i].rule.priority.intValue
                        when {
                            p1Priority > p2Priority -> candidate
                            p2Priority > p1Priority -> result[i]
                            else -> null
                        }
                    } else null
                    // A tie on priority falls through to evaluatePriority on each rule's keywords,
                    // and the greater value wins.
                    val winnerByRuleOrder = if (hasConflict && winnerByPriority == null) {
                        val p1Order = PluginRouter.evaluatePriority(candidate.rule.keywords)
                        val p2Order = PluginRouter.evaluatePriority(result[i].rule.keywords)
                        when {
                            p1Order > p2Order -> candidate
                            p2Order > p1Order -> result[i]
                            else -> null
                        }
                    } else null
                    val winnerRawOrder = if (hasConflict && winnerByPriority == null &&
                        winnerByRuleOrder == null) {
                        when {
                            // If still tied, the newer candidate wins when both kinds are the
                            // same. Otherwise the rule whose kind is the secondary pair's first
                            // element wins.
                            otherKey == thisKey -> candidate
                            secondaryPair == null -> {
                                throw RuntimeException()
                            }
                            thisKey == secondaryPair.first -> candidate
                            else -> result[i]
                        }
                    } else null
                    val winner = winnerRaw ?: winnerByPriority ?: winnerByRuleOrder ?: winnerRawOrder

                    // A null winner means the two rules coexist. A win adds the kept rule's index
                    // to conflicts, and a loss abandons this candidate entirely.
                    when (winner) {
                        candidate -> conflicts.add(i)
                        result[i] -> return@candidates
                    }
                }

            // The candidate takes the slot of its first beaten rule and the other beaten rules are
            // removed. For example, kept [A, B, C] with D beating A and C becomes [D, B].
            if (conflicts.isNotEmpty()) {
                val copy = mutableListOf<MatchedRule?>()
                result.forEachIndexed { index, rule ->
                    copy.add(
                        when {
                            index == conflicts.first() -> candidate
                            conflicts.contains(index) -> null
                            else -> rule
                        }
                    )
                }
                result.clear()
                result.addAll(copy.filterNotNull())
            } else {
                result.add(candidate)
            }
        }

        return result
    }

    suspend fun getCustomAlertConfiguration(
        key: PendingNotification,
    ): CustomAlertConfiguration? {
        // Treats the cached custom-alert rules as if the notification were new and
        // audible-important, with no previous keys. Returns the configuration of the first rule
        // left after resolving, or null.
        return findMatchingRules(
            key,
            NEW_NOTIFICATION,
            IMPORTANT_AUDIBLE,
            setOf(),
            rules.filter { it.rule.configuration is CustomAlertConfiguration }
        ).firstOrNull()?.rule?.configuration as? CustomAlertConfiguration
    }

    suspend fun getTorchConfiguration(
        key: PendingNotification,
    ): TorchConfiguration? {
        // Same lookup, limited to torch configurations.
        return findMatchingRules(
            key,
            NEW_NOTIFICATION,
            IMPORTANT_AUDIBLE,
            setOf(),
            rules.filter { it.rule.configuration is TorchConfiguration }
        ).firstOrNull()?.rule?.configuration as? TorchConfiguration
    }

    suspend fun reloadRules() {
        // Replaces the whole cache and picks each rule's plugin from its configuration. Actions
        // stay empty because findMatchingRules builds new MatchedRule objects that carry the real
        // actions.
        rules = ruleRepository.getRules().map { rule ->
            MatchedRule(
                pluginLookup.getPlugin(rule.configuration),
                rule,
                listOf()
            )
        }
    }
}
