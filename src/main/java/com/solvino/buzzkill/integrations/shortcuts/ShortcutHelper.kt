/*
 * Adapts ShortcutBuilder and ShortcutManagerCompat to IntegrationHelper: isSupported reports
 * whether the launcher accepts pin requests, and shortcutFor only forwards to the builder. Both
 * secondary constructors end in the primary one. The single-argument constructor creates its own
 * ShortcutBuilder, and the three-argument one drops the repository.
 */
package com.solvino.buzzkill.integrations.shortcuts

import android.app.Application
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.solvino.buzzkill.data.model.RuleId
import integration.IntegrationHelper
import repository.RuleRepository

/**
 * Launcher shortcuts: whether the launcher can pin one, and the shortcut of a group of rules.
 */
class ShortcutHelper(
  private val builder: ShortcutBuilder,
  private val application: Application,
) : IntegrationHelper {

  constructor(application: Application) : this(ShortcutBuilder(application), application)

  // The settings screen's injection passes the rule repository too; the helper needs only the
  // builder and the application.
  constructor(
    builder: ShortcutBuilder,
    application: Application,
    repository: RuleRepository,
  ) : this(builder, application)

  override fun isSupported(): Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(application)

  fun shortcutFor(name: String, ruleIds: List<RuleId>): ShortcutInfoCompat = builder.build(name, ruleIds)
}
