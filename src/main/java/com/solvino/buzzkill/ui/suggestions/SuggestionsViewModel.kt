/*
 * Serves a fixed list of suggestions as its state and turns a tapped one into navigation to the
 * rule editor.
 */
package com.solvino.buzzkill.ui.suggestions

import androidx.lifecycle.SavedStateHandle
import app.home.ui.RuleSuggestionFactory
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import com.solvino.toolbox.ui.system.PackageFinder
import viewmodel.BaseViewModel

/**
 * The suggestions tab: rules worth starting from, each opening the editor prefilled.
 */
class SuggestionsViewModel(
  handle: SavedStateHandle,
  private val packageFinder: PackageFinder,
  private val sentences: SentenceRuleBuilder,
) : BaseViewModel<List<Suggestion>>(handle) {

  /**
   * The state is this constant list, and nothing here changes it.
   */
  override fun initialState(savedState: SavedStateHandle): List<Suggestion> = SUGGESTIONS

  /**
   * Passes the tapped suggestion to RuleSuggestionFactory and navigates to the directions it
   * returns.
   */
  fun onSuggestionClicked(suggestion: Suggestion) {
    // Mask 3: no rule id, no history id, only the suggestion.
    navigate(RuleSuggestionFactory.Companion.create(RuleSuggestionFactory.Companion, null, null, suggestion, 3))
  }

  companion object {
    /**
     * Row order follows this list, and each id equals its plugin id.
     */
    val SUGGESTIONS = listOf(
      Suggestion("cooldown", R.string.suggestions_cooldown, "cooldown"),
      Suggestion("reminder", R.string.suggestions_reminder, "reminder"),
      Suggestion("summarize", R.string.suggestions_summarize, "summarize"),
      Suggestion("dismiss", R.string.suggestions_dismiss, "dismiss"),
    )
  }
}
