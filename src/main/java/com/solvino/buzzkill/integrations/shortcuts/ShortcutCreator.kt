/*
 * Requests a pinned shortcut: it checks launcher support, drops ids the repository no longer
 * holds, builds the shortcut through ShortcutHelper and returns the launcher's answer.
 */
package com.solvino.buzzkill.integrations.shortcuts

import android.app.Application
import androidx.core.content.pm.ShortcutManagerCompat
import com.solvino.buzzkill.data.model.RuleId
import repository.RuleRepository

/**
 * Asks the launcher to pin a shortcut that toggles the chosen rules. Only rules the repository
 * still holds go into it (deleted rules are never returned).
 */
class ShortcutCreator(
  private val helper: ShortcutHelper,
  private val application: Application,
  private val repository: RuleRepository,
) {

  /** False when the launcher cannot pin shortcuts or refused the request. */
  suspend fun create(name: String, ruleIds: List<RuleId>): Boolean {
    // Support is checked first, so an unsupported launcher costs no repository read.
    if (!helper.isSupported()) return false
    val stored = repository.getRules().map { it.id }
    val shortcut = helper.shortcutFor(name, ruleIds.filter { it in stored })
    // No IntentSender is passed, so nothing is notified when the pin succeeds.
    return ShortcutManagerCompat.requestPinShortcut(application, shortcut, null)
  }
}
