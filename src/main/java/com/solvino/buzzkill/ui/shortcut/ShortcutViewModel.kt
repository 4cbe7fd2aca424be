/*
 * Holds the shortcut screen's state: the rules, loaded once with every row unchecked, plus the
 * typed name and the checked flags. Every change goes through setState. onDone either refuses, or
 * hands the name and the checked rule ids to ShortcutCreator and emits its answer.
 */
package com.solvino.buzzkill.ui.shortcut

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.integrations.shortcuts.ShortcutCreator
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import kotlinx.coroutines.launch
import repository.RuleRepository
import shortcut.ShortcutState
import viewmodel.BaseViewModel

/**
 * The shortcut screen: the user names a shortcut and picks rules; done asks the launcher to pin a
 * shortcut that toggles them. A rule without a nickname is shown as its sentence.
 */
class ShortcutViewModel(
  handle: SavedStateHandle,
  private val repository: RuleRepository,
  private val sentences: SentenceRuleBuilder,
  private val creator: ShortcutCreator,
) : BaseViewModel<ShortcutState>(handle) {

  /** Emitted once done was handled: whether the launcher took the shortcut. */
  data class ShortcutCreated(val pinned: Boolean)

  /** Emitted when done was pressed before the shortcut had a name and a rule: nothing is pinned. */
  object ShortcutRefused

  init {
    viewModelScope.launch {
      val rules = repository.getRules().map { ShortcutState.ShortcutRule(it.id, nameOf(it), false) }
      setState { copy(rules = rules) }
    }
  }

  override fun initialState(savedState: SavedStateHandle) = ShortcutState()

  private fun nameOf(rule: Rule): String = rule.nickname ?: run {
    // The shared sentence builder must be set to this rule before formatting, or it would describe
    // the rule it held before.
    sentences.set(rule)
    sentences.formatSentence(false, false).toString()
  }

  fun onNameChanged(name: String) = setState { copy(name = name) }

  fun onRuleChecked(id: RuleId, checked: Boolean) = setState {
    // Rows keep their order, and an id that matches no row leaves the list as it was.
    copy(rules = rules.map { if (it.id == id) it.copy(checked = checked) else it })
  }

  fun onDone() {
    // Takes a snapshot, so edits made while create runs do not change what is pinned.
    val state = withState()
    // The launcher takes no shortcut without a label or an id (its rules).
    if (!state.doneEnabled) return emit(ShortcutRefused)
    viewModelScope.launch {
      // Only checked ids are passed, in list order: rows A (checked), B and C (checked) pass [A,
      // C].
      emit(ShortcutCreated(creator.create(state.name, state.rules.filter { it.checked }.map { it.id })))
    }
  }
}
