/*
 * Tasker edit screen for toggling a rule. onCreate injects the repository if needed, preselects
 * the radio buttons from an incoming bundle, loads the rules on the main scope into the
 * single-choice list, and wires Save. Save packs the rule id and enabled flag under the receiver's
 * keys, adds a blurb, and returns RESULT_OK. Leaving any other way sets no result.
 */
package com.solvino.buzzkill.integrations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.RadioGroup
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.Rule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import repository.RuleRepository
import com.twofortyfouram.locale.api.Intent as TaskerIntent
import app.component.BaseApplication
import app.component.AppComponent

/**
 * Tasker's "edit" screen of the toggle-rule action: the user picks a rule and whether the action
 * enables or disables it. The choice goes back to Tasker as the action's bundle, with a blurb
 * that Tasker shows; Tasker hands the bundle to [ToggleRuleReceiver] when the action runs.
 */
class ToggleRuleConfigurationActivity : Activity() {

  /** Set by AppComponent.injectToggleRuleConfigurationActivity when the activity starts, unless already set. */
  lateinit var ruleRepository: RuleRepository

  private val scope = MainScope()
  /**
   * Filled by the load coroutine; list positions index into it, since the adapter is built from it
   * in the same order.
   */
  private var rules: List<Rule> = emptyList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!::ruleRepository.isInitialized) {
      ((application as BaseApplication).generatedComponent() as AppComponent).injectToggleRuleConfigurationActivity(this)
    }
    setContentView(R.layout.integrations_toggle_rule)
    val list = requireViewById<ListView>(R.id.integrations_rules)
    val action = requireViewById<RadioGroup>(R.id.integrations_action)
    // An action being edited arrives with its bundle: its rule and state are shown chosen.
    val previous = intent.getBundleExtra(TaskerIntent.EXTRA_BUNDLE)
    // getBoolean defaults to false, so a bundle that lacks the enabled key also preselects
    // Disable; with no bundle, the layout's default choice stays.
    if (previous != null && !previous.getBoolean(ToggleRuleReceiver.KEY_ENABLED)) {
      action.check(R.id.integrations_disable)
    }
    scope.launch {
      rules = ruleRepository.getRules()
      list.adapter = ArrayAdapter(
        this@ToggleRuleConfigurationActivity,
        android.R.layout.simple_list_item_single_choice,
        rules.map { nameOf(it) },
      )
      // With no previous bundle the comparison is against null and never matches, so chosen is -1
      // and nothing is checked.
      val chosen = rules.indexOfFirst { it.id.value == previous?.getString(ToggleRuleReceiver.KEY_RULE_ID) }
      if (chosen >= 0) list.setItemChecked(chosen, true)
    }
    requireViewById<Button>(R.id.integrations_save).setOnClickListener {
      val position = list.checkedItemPosition
      // Save with no rule chosen, including before the rules load, leaves the screen open.
      if (position == ListView.INVALID_POSITION) return@setOnClickListener
      val rule = rules[position]
      // Any state other than Disable being checked, including no choice at all, counts as enable.
      val enabled = action.checkedRadioButtonId != R.id.integrations_disable
      val bundle = Bundle().apply {
        putString(ToggleRuleReceiver.KEY_RULE_ID, rule.id.value)
        putBoolean(ToggleRuleReceiver.KEY_ENABLED, enabled)
      }
      val blurb = getString(
        if (enabled) R.string.integrations_tasker_enable else R.string.integrations_tasker_disable,
        nameOf(rule),
      )
      setResult(
        RESULT_OK,
        Intent().putExtra(TaskerIntent.EXTRA_BUNDLE, bundle).putExtra(TaskerIntent.EXTRA_STRING_BLURB, blurb),
      )
      finish()
    }
  }

  private fun nameOf(rule: Rule): String = rule.nickname ?: rule.id.value

  override fun onDestroy() {
    // Cancelling stops a load that is still running, so it cannot touch the destroyed views.
    scope.cancel()
    super.onDestroy()
  }
}
