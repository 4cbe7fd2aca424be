/*
 * Turns each emission of the stored rules into sentence rows and keeps the selection in step with
 * them. It is the rows' RuleListener, and its navigate and repository calls carry out taps,
 * switches and deletes.
 */
package com.solvino.buzzkill.ui.rules

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.component.RuleCreateNavigation
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import kotlinx.coroutines.launch
import repository.RuleRepository
import viewmodel.BaseViewModel

/**
 * The rules list: every stored rule as its sentence, switched on and off, selected and deleted,
 * opened in the editor.
 */
class RulesViewModel(
  handle: SavedStateHandle,
  private val application: Application,
  private val repo: RuleRepository,
  private val sentences: SentenceRuleBuilder,
  private val packageFinder: PackageFinder,
) : BaseViewModel<RulesState>(handle), RuleListener {

  init {
    viewModelScope.launch {
      // Every emission rebuilds every sentence and ends loading.
      repo.observe().collect { rules ->
        val items = rules.map { rule ->
          sentences.set(rule)
          RuleItem(rule, sentences.formatSentence(false, false))
        }
        val ids = rules.map { it.id }.toSet()
        // Ids of rules gone from storage leave the selection: {1, 2} with rule 2 deleted becomes
        // {1}.
        setState { copy(rules = items, selected = selected.intersect(ids), loading = false) }
      }
    }
  }

  override fun initialState(savedState: SavedStateHandle): RulesState = RulesState()

  override fun onRuleClicked(id: RuleId) {
    if (withState().selected.isNotEmpty()) {
      onRuleLongClicked(id)
    } else {
      navigate(RuleCreateNavigation.ActionCreate(id, null, null))
    }
  }

  override fun onRuleLongClicked(id: RuleId) {
    setState { copy(selected = if (id in selected) selected - id else selected + id) }
  }

  override fun onRuleToggled(id: RuleId, enabled: Boolean) {
    viewModelScope.launch { repo.setEnabled(id, enabled) }
  }

  fun search(query: String) {
    setState { copy(query = query) }
  }

  fun clearSelection() {
    setState { copy(selected = emptySet()) }
  }

  fun deleteSelected() {
    // Read before launching, so ids selected during the deletes are kept; the selection is cleared
    // only after every delete returns.
    val selected = withState().selected
    viewModelScope.launch {
      selected.forEach { repo.delete(it) }
      setState { copy(selected = emptySet()) }
    }
  }

  /** The editor with no rule: a new one. */
  fun createRule() {
    navigate(RuleCreateNavigation.ActionCreate(null, null, null))
  }
}
