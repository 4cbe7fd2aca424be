/*
 * Broadcast receiver that reads the rule id and the target state from Tasker's bundle and applies
 * them through RuleRepository.setEnabled in a coroutine. It keeps the broadcast open until that
 * call returns or fails.
 */
package com.solvino.buzzkill.integrations

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solvino.buzzkill.data.model.RuleId
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import repository.RuleRepository
import com.twofortyfouram.locale.api.Intent as TaskerIntent
import app.component.AppComponent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Runs the toggle-rule action when Tasker fires it: enables or disables the rule that
 * [ToggleRuleConfigurationActivity] stored in the action's bundle.
 */
class ToggleRuleReceiver : BroadcastReceiver() {

  /** Set by AppComponent.injectToggleRuleReceiver on receipt, unless already set. */
  lateinit var ruleRepository: RuleRepository

  override fun onReceive(context: Context, intent: Intent) {
    if (!::ruleRepository.isInitialized) {
      (BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent).injectToggleRuleReceiver(this)
    }
    // A broadcast without the bundle or a rule id throws here; a missing enabled key reads as
    // false and disables the rule.
    val bundle = intent.getBundleExtra(TaskerIntent.EXTRA_BUNDLE)!!
    val ruleId = RuleId(bundle.getString(KEY_RULE_ID)!!)
    val enabled = bundle.getBoolean(KEY_ENABLED)
    // goAsync keeps the broadcast alive past onReceive; the finally block releases it even when
    // setEnabled throws.
    val pending = goAsync()
    MainScope().launch {
      try {
        ruleRepository.setEnabled(ruleId, enabled)
      } finally {
        pending.finish()
      }
    }
  }

  companion object {
    const val KEY_RULE_ID = "rule_id"
    const val KEY_ENABLED = "enabled"
  }
}
