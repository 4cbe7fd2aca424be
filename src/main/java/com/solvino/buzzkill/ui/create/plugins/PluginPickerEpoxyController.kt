/*
 * Flattens the plugin groups into one list of tickable rows, whose taps go to the callback the
 * fragment sets.
 */
package com.solvino.buzzkill.ui.create.plugins

import android.app.Activity
import com.airbnb.epoxy.TypedEpoxyController
import com.solvino.buzzkill.ui.create.ChoiceRowModel

/** The plugin picker's list: one tickable row per plugin, group after group; a tap goes to [onPluginClicked]. */
class PluginPickerEpoxyController(private val activity: Activity) : TypedEpoxyController<PluginPickerState>() {

  var onPluginClicked: (PluginUiModel) -> Unit = {}

  override fun buildModels(state: PluginPickerState) {
    // Plugins of collapsed groups get no rows; for example, a collapsed group of 2 and an open
    // group of 3 give 3 rows. Titles are resolved against the activity.
    state.groups.filterNot { it.collapsed }.flatMap { it.plugins }.forEach { plugin ->
      add(ChoiceRowModel(plugin.key, plugin.title.resolve(activity), plugin.selected) { onPluginClicked(plugin) })
    }
  }
}
