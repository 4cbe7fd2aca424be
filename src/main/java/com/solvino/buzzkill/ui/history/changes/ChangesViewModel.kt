package com.solvino.buzzkill.ui.history.changes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.history.changes.ChangesState
import builders.PluginLookup
import data.history.HistoryBundle
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import repository.HistoryRepository
import repository.RuleRepository
import rules.RuleItem
import viewmodel.BaseViewModel

/**
 * The changes of one bundle (the "bundleId" argument): each rule that acted on its notifications,
 * with its action and on how many of them it acted.
 */
class ChangesViewModel(
  handle: SavedStateHandle,
  historyRepository: HistoryRepository,
  ruleRepository: RuleRepository,
  private val pluginLookup: PluginLookup,
) : BaseViewModel<ChangesState>(handle) {

  override fun initialState(savedState: SavedStateHandle) =
    ChangesState(savedState.get<String>("bundleId"), emptyList(), 0)

  init {
    val bundleId = withState().bundleId
    viewModelScope.launch {
      historyRepository.observeBundle(bundleId).combine(ruleRepository.observe()) { entries, rules ->
        val byId = rules.associateBy { it.id }
        val acted = HistoryBundle(bundleId.orEmpty(), entries).getRules()
        val items = acted.distinct().mapNotNull { id ->
          byId[id]?.let { rule ->
            RuleItem(rule.id, rule.nickname, pluginLookup.forConfiguration(rule.configuration)?.meta?.title ?: 0, acted.count { it == id })
          }
        }
        ChangesState(bundleId, items, entries.size)
      }.collect { changes -> setState { changes } }
    }
  }
}
