package com.solvino.buzzkill.interactors

import com.solvino.buzzkill.data.model.Rule
import data.history.HistoryBundle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.threeten.bp.Instant
import repository.HistoryRepository
import repository.RuleRepository

/** The history screen's reads and deletions: bundles of a time window with the rules, and deleting entries. */
class HistoryInteractor(
  private val historyRepository: HistoryRepository,
  private val bitmapInteractor: BitmapInteractor,
  private val ruleRepository: RuleRepository,
) {
  /** The bundles with an entry created in [from, to), read again whenever the history or the rules change. */
  @OptIn(ExperimentalCoroutinesApi::class)
  fun observeBundles(from: Instant, to: Instant): Flow<Pair<List<HistoryBundle>, List<Rule>>> =
    historyRepository.toObserveBundles(from, to)
      .mapLatest { ids -> ids.map { historyRepository.getBundle(it) } }
      .combine(ruleRepository.observe()) { bundles, rules -> bundles to rules }

  /** Deletes one entry with its stored images. */
  suspend fun delete(historyId: String) = bitmapInteractor.delete(historyId)
}
