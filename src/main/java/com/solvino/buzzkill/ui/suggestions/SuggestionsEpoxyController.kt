/*
 * Turns each list handed to setData into one SuggestionModel per suggestion, with the title looked
 * up by plugin id. Each model binds its two text views and its click.
 */
package com.solvino.buzzkill.ui.suggestions

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.solvino.buzzkill.R
import rules.RuleTextBuilder

/**
 * One row (row_suggestion) per suggestion: the action's title and what it is good for; a tap opens
 * the editor with it.
 */
class SuggestionsEpoxyController(
  private val activity: Activity,
  private val ruleTextBuilder: RuleTextBuilder,
) : TypedEpoxyController<List<Suggestion>>() {

  /**
   * Must be assigned before the first setData, because buildModels reads it for every row.
   */
  lateinit var onSuggestionClicked: (Suggestion) -> Unit

  override fun buildModels(suggestions: List<Suggestion>) {
    suggestions.forEach { suggestion ->
      SuggestionModel(suggestion, ruleTextBuilder.pluginTitle(suggestion.pluginId), onSuggestionClicked).addTo(this)
    }
  }

  class SuggestionModel(
    @JvmField val suggestion: Suggestion,
    @JvmField val title: String,
    @JvmField val onClick: (Suggestion) -> Unit,
  ) : EpoxyModel<View>() {
    init {
      // The suggestion id is the row id, so rows keep their identity across rebuilds.
      id(suggestion.id)
    }

    override fun getDefaultLayout(): Int = R.layout.row_suggestion

    override fun bind(view: View) {
      view.requireViewById<TextView>(R.id.suggestionTitle).text = title
      view.requireViewById<TextView>(R.id.suggestionDescription).setText(suggestion.description)
      view.setOnClickListener { onClick(suggestion) }
    }

    override fun equals(other: Any?): Boolean =
      other is SuggestionModel && super.equals(other) && suggestion == other.suggestion && title == other.title

    override fun hashCode(): Int = 31 * super.hashCode() + suggestion.hashCode()
  }
}
