/*
 * Builds the location picker's rows from LocationPickerState. Each network row carries its
 * NetworkOption as payload, so a tap reports the option of the row that was tapped.
 */
package com.solvino.buzzkill.ui.create.location

import android.app.Activity
import app.component.CustomNetworkModel
import app.component.WifiNetworkBindingModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.solvino.buzzkill.R

/**
 * The location picker's list, shown only while the rule counts Wi-Fi networks (connected / not
 * connected): one tickable row per network (row_wifi_network), then a row that adds a network by
 * its name (row_custom_network). A tap goes to [onNetworkClicked] or [onCustomNetworkClicked].
 */
class LocationPickerEpoxyController(private val activity: Activity) : TypedEpoxyController<LocationPickerState>() {

  var onNetworkClicked: (NetworkOption) -> Unit = {}
  var onCustomNetworkClicked: () -> Unit = {}

  override fun buildModels(state: LocationPickerState) {
    // With the anywhere option, not even the add-by-name row is built.
    if (!state.isWifi) return
    state.networks.forEach { network ->
      WifiNetworkBindingModel().apply {
        // The SSID is the row's id, so networks needs each SSID only once.
        id(network.ssid)
        payload = network
        name = network.ssid
        checked = network.isConnected
        // The listener reads the payload of the bound model it is called with, not the loop
        // variable. It therefore reports the network the row shows when tapped.
        clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<WifiNetworkBindingModel, Any> { row, _, _, _ ->
          onNetworkClicked(row.payload as NetworkOption)
        })
      }.addTo(this)
    }
    CustomNetworkModel().apply {
      id("custom-network")
      // The row's text is read from resources on each build.
      name_String = activity.getString(R.string.picker_location_custom_network)
      clickListener_OnModelClickListener = WrappedEpoxyModelClickListener(OnModelClickListener<CustomNetworkModel, Any> { _, _, _, _ ->
        onCustomNetworkClicked()
      })
    }.addTo(this)
  }
}
