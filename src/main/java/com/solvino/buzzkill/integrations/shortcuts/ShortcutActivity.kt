/*
 * Runs a pinned shortcut without showing anything: it reads the rule ids from its intent, passes
 * them to shortcutManager.triggerShortcut on the main thread and finishes once that call returns.
 */
package com.solvino.buzzkill.integrations.shortcuts

import android.app.Activity
import android.os.Bundle
import com.solvino.buzzkill.data.model.RuleId
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.component.BaseApplication
import app.component.AppComponent

/**
 * What a pinned shortcut opens: it toggles the shortcut's rules (off when more than half are on,
 * else on) and closes without showing anything.
 */
class ShortcutActivity : Activity() {

  /** Set by AppComponent.injectShortcutActivity when the activity starts, unless already set. */
  lateinit var shortcutManager: ShortcutManager

  private val scope = MainScope()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!::shortcutManager.isInitialized) {
      ((application as BaseApplication).generatedComponent() as AppComponent).injectShortcutActivity(this)
    }
    // The extra is written by ShortcutBuilder; an intent without it throws here, before anything
    // is toggled.
    val ruleIds = intent.getStringArrayExtra(EXTRA_RULE_IDS)!!.map { RuleId(it) }
    scope.launch {
      shortcutManager.triggerShortcut(ruleIds)
      finish()
    }
  }

  override fun onDestroy() {
    // If the activity is destroyed first, cancelling stops a triggerShortcut call that is still
    // running.
    scope.cancel()
    super.onDestroy()
  }

  companion object {
    const val EXTRA_RULE_IDS = "rule_ids"
  }
}
