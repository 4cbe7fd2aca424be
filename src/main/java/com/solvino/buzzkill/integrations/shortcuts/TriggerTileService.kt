/*
 * Ties the tile's lifecycle to TriggerTileController: each time the tile starts listening it
 * renders the controller's state, and a click toggles rules and then renders again. All the work
 * runs in a main-thread scope that is cancelled on destroy.
 */
package com.solvino.buzzkill.integrations.shortcuts

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.component.MixinBase
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * The quick-settings tile: shows whether rules are on and toggles the active rules on a click.
 */
class TriggerTileService : TileService() {

  /** Set by ServiceInjector.injectTriggerTileService. */
  lateinit var controller: TriggerTileController

  override fun onCreate() {
    (ServiceComponentManager(this).generatedComponent() as MixinBase).injectTriggerTileService(this)
    super.onCreate()
  }

  private val scope = MainScope()

  override fun onStartListening() {
    super.onStartListening()
    scope.launch { render() }
  }

  override fun onClick() {
    super.onClick()
    scope.launch {
      controller.toggle()
      // Rendering right after the toggle shows the new state without waiting for the next
      // listening call.
      render()
    }
  }

  private suspend fun render() {
    val state = controller.state()
    val tile = qsTile
    tile.state = if (state.active) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
    tile.label = state.label
    tile.updateTile()
  }

  override fun onDestroy() {
    scope.cancel()
    super.onDestroy()
  }
}
