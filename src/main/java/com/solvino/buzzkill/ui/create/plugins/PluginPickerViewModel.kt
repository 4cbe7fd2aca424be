/*
 * Shows every plugin a rule's action can use, sorted by order and grouped by resolved colour, and
 * tracks the one the user tapped. The selection lives in selectedPlugin, and update rebuilds the
 * whole state from the plugin lookup and that field after each change, so the state only mirrors
 * it. parentViewModel must be set before confirm runs, because confirm passes the chosen id to it.
 */
package com.solvino.buzzkill.ui.create.plugins

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.plugins.PluginLookup
import com.solvino.buzzkill.plugins.alarm.AlarmPlugin
import com.solvino.buzzkill.plugins.dnd.DoNotDisturbPlugin
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.permissions.AndroidPermissionManager
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import viewmodel.BaseViewModel

/**
 * The action of a rule: every plugin, in picker order, grouped by colour. Tapping one selects it (an action that
 * needs an access the app lacks also sends the user to its settings, as the [permissionChecker] tells), confirming
 * hands its id to the editor. The "chunk" argument must hold a plugins selector.
 */
class PluginPickerViewModel(
  handle: SavedStateHandle,
  private val application: Application,
  private val pluginLookup: PluginLookup,
  private val permissionChecker: AndroidPermissionManager,
) : BaseViewModel<PluginPickerState>(handle) {

  /**
   * Construction throws if the handle has no "chunk", and the next line throws unless the chunk's
   * selector is a Plugins selector.
   */
  private val chunk = handle.get<SentenceChunk>("chunk")!!
  /** The id of the chosen plugin; null clears the choice ([update] shows it). */
  var selectedPlugin: String? = (chunk.selector as ChunkSelectorType.Plugins).id

  /**
   * Set from outside; confirm throws until it is.
   */
  lateinit var parentViewModel: CreateViewModel

  /**
   * Init runs after the fields above, so update already sees the chunk and the first selection.
   */
  init {
    update()
  }

  /**
   * Nothing is selected and there are no groups yet; the chunk is read straight from the handle,
   * and init replaces this state through update.
   */
  override fun initialState(savedState: SavedStateHandle) =
    PluginPickerState(savedState.get<SentenceChunk>("chunk")!!, false, emptyList())

  fun onPluginClicked(plugin: PluginUiModel) {
    // The list is rebuilt before any settings action goes out, so the tick moves even when the
    // user is then sent away.
    selectedPlugin = plugin.key
    update()
    // The alarm shows its screen as a full-screen intent; Do not disturb does nothing without policy access
    if (plugin.payload is AlarmPlugin && !permissionChecker.canUseFullScreenIntent()) emit(PluginPickerAction.FullScreenIntentSettings.instance)
    if (plugin.payload is DoNotDisturbPlugin && !permissionChecker.hasNotificationPolicyAccess()) emit(PluginPickerAction.NotificationPolicySettings.instance)
  }

  /** Hands the selected plugin to the editor; without a selection the button is disabled. */
  fun confirm() {
    parentViewModel.onPluginPicked(chunk, selectedPlugin!!)
  }

  fun update() {
    // Example: plugins with order 2, 1, 3 are listed as 1, 2, 3. A zero description or colour
    // resource means none, so the model gets an empty text or colour 0 instead of a lookup.
    val models = pluginLookup.plugins.sortedBy { it.meta.order }.map { plugin ->
      val meta = plugin.meta
      PluginUiModel(
        plugin.id,
        AppCompatResources.getDrawable(application, meta.icon)!!,
        StringHolder(meta.title),
        if (meta.description == 0) StringHolder.EMPTY else StringHolder(meta.description),
        plugin.id == selectedPlugin,
        plugin,
        false,
        if (meta.color == 0) 0 else ContextCompat.getColor(application, meta.color),
      )
    }
    // groupBy keeps first-seen order, so colours A, B, A give group A (first and third plugin),
    // then group B.
    val groups = models.groupBy { it.color }.map { (color, plugins) -> PluginGroupUiModel(color, null, plugins, false) }
    // The flag is true only when the selected id matches a listed plugin.
    setState { PluginPickerState(chunk, models.any { it.selected }, groups) }
  }
}
