/*
 * Builds one bundle's changes screen by combining the bundle's stored entries with all rules, so
 * the screen is rebuilt whenever either flow emits. Each rebuild stores the entries newest first
 * in entries and publishes a ChangesState with the acting rules and the entry count. The entry
 * actions hand off to the restoration manager, the clipboard and the bitmap interactor.
 */
package com.solvino.buzzkill.ui.history.changes

import android.content.ClipboardManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.history.changes.ChangesState
import builders.PluginLookup
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.RestorationManager
import com.solvino.buzzkill.data.model.HistoryId
import com.solvino.buzzkill.interactors.BitmapInteractor
import com.solvino.buzzkill.ui.history.HistoryAction
import com.solvino.buzzkill.ui.history.copy
import data.history.HistoryBundle
import data.history.HistoryItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import repository.HistoryRepository
import repository.RuleRepository
import rules.RuleItem
import viewmodel.BaseViewModel

/**
 * The changes of one bundle (the "bundleId" argument): each rule that acted on its notifications,
 * with its action and on how many of them it acted; and the notifications themselves, each to
 * restore, open, copy or delete.
 */
class ChangesViewModel(
  handle: SavedStateHandle,
  historyRepository: HistoryRepository,
  ruleRepository: RuleRepository,
  private val notificationDispatcher: RestorationManager,
  private val bitmapInteractor: BitmapInteractor,
  private val clipboardManager: ClipboardManager,
  private val pluginLookup: PluginLookup,
) : BaseViewModel<ChangesState>(handle) {

  /** The bundle's notifications, newest first; set before each state that counts them. */
  var entries: List<HistoryItem> = emptyList()
    private set

  /**
   * The bundle id may be null; the rule list starts empty and the count at 0 until the first
   * combined emission.
   */
  override fun initialState(savedState: SavedStateHandle) =
    ChangesState(savedState.get<String>("bundleId"), emptyList(), 0)

  init {
    // Read once, so the screen follows one bundle for the view model's whole life.
    val bundleId = withState().bundleId
    viewModelScope.launch {
      historyRepository.observeBundle(bundleId).combine(ruleRepository.observe()) { entries, rules ->
        val byId = rules.associateBy { it.id }
        // A null id becomes an empty one here. The list repeats a rule id once per action: [a, b,
        // a] gives a row for a with 2 and one for b with 1, in first-seen order, and ids with no
        // stored rule are dropped.
        val acted = HistoryBundle(bundleId.orEmpty(), entries).getRules()
        // A rule whose configuration finds no plugin, or no meta, gets title 0.
        val items = acted.distinct().mapNotNull { id ->
          byId[id]?.let { rule ->
            RuleItem(rule.id, rule.nickname, pluginLookup.forConfiguration(rule.configuration)?.meta?.title ?: 0, acted.count { it == id })
          }
        }
        // Set inside the transform, before the state below is returned, so whoever sees the new
        // state finds the matching entries.
        this@ChangesViewModel.entries = entries.sortedByDescending { it.createdAt }
        ChangesState(bundleId, items, entries.size)
      }.collect { changes -> setState { changes } }
    }
  }

  /** Posts [entry] again, opening the content intent of the bundle's notification while it is kept. */
  fun restore(entry: HistoryItem) {
    viewModelScope.launch { notificationDispatcher.restoreHistoryEntry(entry.bundle, HistoryId(entry.id)) }
  }

  fun canOpen() = notificationDispatcher.canOpen(withState().bundleId.orEmpty())

  /** Opens the bundle's notification as a tap on it would. */
  fun open() = notificationDispatcher.openNotification(withState().bundleId.orEmpty())

  fun copy(entry: HistoryItem) {
    clipboardManager.copy(entry)
    emit(HistoryAction.ShowToast(R.string.history_copied))
  }

  /** Deletes [entry] with its stored images. */
  fun delete(entry: HistoryItem) {
    viewModelScope.launch { bitmapInteractor.delete(entry.id) }
  }
}
