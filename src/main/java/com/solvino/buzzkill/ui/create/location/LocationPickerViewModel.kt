package com.solvino.buzzkill.ui.create.location

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import viewmodel.BaseViewModel
import util.ResourcesTextResolver
import util.TextResolver
import util.WifiHelper
import util.WifiNetwork
import util.appendChunk

class LocationPickerViewModel(
  handle: SavedStateHandle,
  wifiManager: WifiHelper,
  textResolver: ResourcesTextResolver,
  private val application: Application
) : BaseViewModel<LocationPickerState>(handle) {

  private val textResolver: TextResolver = textResolver
  /**
   * Throws if the saved state has no "chunk" entry, so the picker cannot open without one.
   */
  private val chunk = handle.get<SentenceChunk>("chunk")!!
  lateinit var parentViewModel: CreateViewModel

  private var selectedOption = LocationDropdownOption.ANYWHERE
  private val networks = mutableSetOf<WifiNetwork>()
  private val selectedNetworks = mutableSetOf<WifiNetwork>()

  init {
    // The current network is listed first so it can be picked even when the rule does not name it.
    // With no network connected (no connection info, or one without a network) the list starts empty.
    val connectionInfo = wifiManager.manager.connectionInfo
    networks.addAll(
      if (connectionInfo == null || connectionInfo.networkId == -1) emptyList()
      // The SSID is reported wrapped in quotes
      else listOf(WifiNetwork(ssid = connectionInfo.ssid.replace("\"", "")))
    )
    // Then the networks in reach, from the last scan
    networks.addAll(wifiManager.manager.scanResults.map { WifiNetwork(ssid = it.SSID) })
    // Throws ClassCastException unless the chunk carries a location selector.
    val selectorLocation = (chunk.selector as ChunkSelectorType.Location).location
    when (selectorLocation) {
      is RuleLocation.Wifi -> {
        selectedOption = when (selectorLocation.connected) {
          true -> LocationDropdownOption.CONNECTED_TO_WIFI
          false -> LocationDropdownOption.NOT_CONNECTED_TO_WIFI
        }
        val wifis = selectorLocation.networks.map {
          WifiNetwork(ssid = it)
        }
        networks.addAll(wifis)
        selectedNetworks.addAll(wifis)
      }
      // A missing rule is shown as Anywhere.
      null, RuleLocation.Anywhere -> selectedOption = LocationDropdownOption.ANYWHERE
    }
    updateTitle()
    updateNetworks()
  }

  /**
   * Ignored while Anywhere is chosen. An SSID not in the list leaves the selection unchanged.
   */
  fun toggleNetwork(networkOption: NetworkOption) {
    when (selectedOption.type) {
      LocationType.ANYWHERE -> Unit
      LocationType.WIFI -> {
        val option = networks.firstOrNull { it.ssid == networkOption.ssid }
          ?: return
        if (selectedNetworks.contains(option)) selectedNetworks.remove(option)
        else selectedNetworks.add(option)
        updateNetworks()
      }
    }
  }

  /** A network out of reach, added by its name: it is listed and ticked. A blank name is dropped. */
  fun addNetwork(ssid: String) {
    if (ssid.isBlank()) return
    WifiNetwork(ssid = ssid.trim()).let {
      networks.add(it)
      selectedNetworks.add(it)
    }
    updateNetworks()
  }

  /** Anywhere, or connected / not connected to the chosen networks. */
  fun selectOption(option: LocationDropdownOption) {
    selectedOption = option
    updateTitle()
    updateNetworks()
  }

  /** Hands the chosen condition back to the editor. */
  fun confirm() {
    parentViewModel.updateChunk(
      chunk,
      when (selectedOption.type) {
        LocationType.ANYWHERE -> RuleLocation.Anywhere
        LocationType.WIFI -> RuleLocation.Wifi(
          selectedOption == LocationDropdownOption.CONNECTED_TO_WIFI,
          networks.filter { it in selectedNetworks }.map { it.ssid },
        )
      },
    )
  }

  private fun updateNetworks() {
    when (selectedOption.type) {
      LocationType.ANYWHERE -> Unit
      LocationType.WIFI -> {
        // isConnected carries whether the network is selected for the rule, not the live
        // connection.
        val networkOptions = networks.map {
          NetworkOption(
            ssid = it.ssid,
            isConnected = selectedNetworks.contains(it)
          )
        }
        setState {
          copy(
            networks = networkOptions
          )
        }
      }
    }
  }

  private fun updateTitle() {
    val title = SpannableStringBuilder(textResolver.resolve(R.string.when_i_am)).append(" ")
    title.appendChunk(application, Unit, textResolver.getString(selectedOption.label))
    setState {
      copy(
        title = title,
        hasOption = selectedOption != LocationDropdownOption.ANYWHERE,
        isWifi = selectedOption.type == LocationType.WIFI
      )
    }
  }

  override fun initialState(savedState: SavedStateHandle): LocationPickerState {
    return LocationPickerState()
  }
}
