/*
 * Turns a display name and a list of rule ids into a pinnable launcher shortcut whose intent
 * reopens ShortcutActivity.
 */
package com.solvino.buzzkill.integrations.shortcuts

import android.app.Application
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import com.solvino.buzzkill.data.model.RuleId

/**
 * Builds the launcher shortcut that toggles a group of rules: it opens [ShortcutActivity] with
 * the rules' ids. The shortcut's id is the sorted ids joined, so one group has one shortcut.
 */
class ShortcutBuilder(private val application: Application) {

  fun build(name: String, ruleIds: List<RuleId>): ShortcutInfoCompat {
    val ids = ruleIds.map { it.value }
    // ShortcutInfo rejects an intent that has no action, hence ACTION_VIEW.
    val intent = Intent(application, ShortcutActivity::class.java)
      .setAction(Intent.ACTION_VIEW)
      .putExtra(ShortcutActivity.EXTRA_RULE_IDS, ids.toTypedArray())
    // Sorting makes the id independent of order: [b, a] and [a, b] both give "a,b". The intent
    // extra keeps the order it was given.
    return ShortcutInfoCompat.Builder(application, ids.sorted().joinToString(","))
      .setShortLabel(name)
      .setIntent(intent)
      .build()
  }
}
