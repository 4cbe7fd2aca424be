/*
 * Rebuilds all rows from each RulesState it is given, so what the rows show of the search, the
 * selection and the switches always comes from one state.
 */
package com.solvino.buzzkill.ui.rules

import android.app.Activity
import app.component.RuleBindingModel
import com.airbnb.epoxy.TypedEpoxyController
import com.solvino.buzzkill.utils.TextFormatter
import picker.SentenceBuilder
import rules.RuleTextBuilder

/**
 * One row per stored rule that matches the search; [listener] (the screen's view model) hears the rows' taps and switches.
 */
class RulesEpoxyController(
  private val activity: Activity,
  private val ruleTextBuilder: RuleTextBuilder,
  private val sentenceBuilder: SentenceBuilder,
  private val textFormatter: TextFormatter,
) : TypedEpoxyController<RulesState>() {

  /**
   * Must be set before the first setData, since each row takes it when built.
   */
  lateinit var listener: RuleListener

  override fun buildModels(state: RulesState) {
    // An empty query keeps every rule, as every text contains the empty string.
    state.rules.filter { it.matches(state.query) }.forEach { item ->
      val rule = item.rule
      // The switch shows enabledOverride when it is set, and enabled otherwise.
      RuleBindingModel(
        rule.id,
        ruleTextBuilder.title(rule),
        item.sentence,
        sentenceBuilder.overrideUntil(rule),
        rule.enabledOverride ?: rule.enabled,
        rule.id in state.selected,
        listener,
      ).addTo(this)
    }
  }
}
