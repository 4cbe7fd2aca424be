/*
 * Indexes the registered plugins two ways, by configuration class and by id, once at construction.
 */
package com.solvino.buzzkill.plugins

import com.solvino.buzzkill.data.model.Configuration

/**
 * Gives each registered configuration its plugin, and each plugin id its plugin. [plugins] is the
 * list the application component builds, in picker order.
 */
class PluginLookup(val plugins: List<Plugin<out Configuration>>) : builders.PluginLookup {

  /**
   * Keys are exact classes, so a subclass of a registered configuration finds nothing. When two
   * plugins share a key, the last one in the list wins.
   */
  private val byClass = plugins.associateBy { it.configurationClass }
  private val byKey = plugins.associateBy { it.id }

  /** The plugin that owns [configuration]; throws for a configuration no plugin registers. */
  @Suppress("UNCHECKED_CAST")
  fun <T : Configuration> getPlugin(configuration: T): Plugin<T> =
    requireNotNull(byClass[configuration::class]) { configuration::class.java.name } as Plugin<T>

  fun lookup(configuration: Configuration): Plugin<Configuration> = getPlugin(configuration)

  /**
   * byId and forConfiguration return null for unknown keys, unlike getPlugin, which throws with
   * the class name.
   */
  @Suppress("UNCHECKED_CAST")
  override fun byId(id: String): Plugin<Configuration>? = byKey[id] as Plugin<Configuration>?

  @Suppress("UNCHECKED_CAST")
  override fun forConfiguration(configuration: Configuration): Plugin<Configuration>? =
    byClass[configuration::class] as Plugin<Configuration>?
}
