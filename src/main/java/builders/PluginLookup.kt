/*
 * Resolves a plugin from its id or from a configuration; both return null when none matches.
 */
package builders

import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.plugins.Plugin

/**
 * Finds the plugin (the action of a rule) by its id or by a configuration it owns.
 */
interface PluginLookup {
  fun byId(id: String): Plugin<Configuration>?

  fun forConfiguration(configuration: Configuration): Plugin<Configuration>?
}
