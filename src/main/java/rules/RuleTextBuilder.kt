/*
 * Builds display titles for rules and plugins from string resources, found through the plugin
 * lookup.
 */
package rules

import android.content.Context
import builders.PluginLookup
import com.solvino.buzzkill.data.model.Rule

/**
 * Names a rule in a list: its nickname when the user gave one, else the title of its action; and
 * names an action by its id.
 */
class RuleTextBuilder(
  private val context: Context,
  private val lookup: PluginLookup,
) {
  /**
   * Only a null nickname falls through to the plugin, so an empty nickname gives an empty title.
   * With no nickname and no plugin for the configuration, the title is empty as well.
   */
  fun title(rule: Rule): String =
    rule.nickname ?: lookup.forConfiguration(rule.configuration)?.let { context.getString(it.meta.title) }.orEmpty()

  /** The title of the action with this id; empty when no plugin has it. */
  fun pluginTitle(pluginId: String): String =
    lookup.byId(pluginId)?.let { context.getString(it.meta.title) }.orEmpty()
}
