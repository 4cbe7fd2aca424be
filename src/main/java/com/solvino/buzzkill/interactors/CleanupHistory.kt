/*
 * Deletes history entries on the IO dispatcher in two passes: first entries older than a cutoff
 * counted back from now, then any entry matched by an enabled rule carrying a
 * RemoveHistoryConfiguration. Each deletion goes through DeleteHistoryItem, so stored bitmaps are
 * removed with the entry.
 */
package com.solvino.buzzkill.interactors

import repository.HistoryRepository
import repository.RuleRepository

import time.toDuration

import com.solvino.buzzkill.background.utils.Matcher
import com.solvino.buzzkill.data.model.RemoveHistoryConfiguration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.Instant

class CleanupHistory(
    private val historyRepository: HistoryRepository,
    private val matcher: Matcher,
    private val deleteHistoryItem: DeleteHistoryItem,
    private val ruleRepository: RuleRepository
) {

  suspend operator fun invoke() = withContext(Dispatchers.IO) {
    // remove items older than the retention period
    historyRepository.getItemsBefore(Instant.now().minus(toDuration(30))).forEach {
      deleteHistoryItem.delete(it.id)
    }

    // get all of the enabled rules with the RemoveHistoryConfiguration
    val rules = ruleRepository.getRules()
        .filter {
          it.enabled && it.configuration is RemoveHistoryConfiguration
        }

    // Read after the age pass, so entries already removed are not visited again.
    historyRepository.getAll().forEach {
      if (rules.any { r -> matcher.matches(r, it) }) {
        deleteHistoryItem.delete(it.id)
      }
    }
  }
}
