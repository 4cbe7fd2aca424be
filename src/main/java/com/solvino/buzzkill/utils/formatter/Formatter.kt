package com.solvino.buzzkill.utils.formatter

import com.solvino.buzzkill.plugins.PluginLookup
import com.solvino.buzzkill.utils.BitmapUtils
import com.solvino.buzzkill.utils.TextFormatter
import repository.RuleRepository
import resolver.PluginResolver
import util.ResourcesTextResolver

/**
 * What the screens show of rules and history, from the app's text formatter, the stored images, the plugins and
 * the rules; `ViewModelFactoryComponent.createFormatter()` builds one for the editor. The editor reads none of its
 * members.
 */
@Suppress("UNUSED_PARAMETER")
class Formatter(
  textFormatter: TextFormatter,
  bitmapUtils: BitmapUtils,
  pluginResolver: PluginResolver,
  resources: ResourcesTextResolver,
  ruleRepository: RuleRepository,
  pluginLookup: PluginLookup,
)
