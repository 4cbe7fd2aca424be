/*
 * Maps a configuration to its plugin through PluginLookup and turns the plugin's name resource
 * into text.
 */
package resolver

import android.app.Application
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.plugins.PluginLookup

/** Resolves a rule's configuration to its plugin, and the plugin's name to text. */
class PluginResolver(private val application: Application, private val lookup: PluginLookup) {
  fun resolve(configuration: Configuration): Plugin<Configuration> = lookup.lookup(configuration)

  /**
   * Looks the plugin up again on every call and reads the name string from the application's
   * resources.
   */
  fun name(configuration: Configuration): String = application.getString(resolve(configuration).meta.name)
}
