/*
 * Turns the Bluetooth picker's state into tickable device rows, whose taps go to the callback the
 * fragment sets.
 */
package com.solvino.buzzkill.ui.create.bluetooth

import android.app.Activity
import com.airbnb.epoxy.TypedEpoxyController
import com.solvino.buzzkill.ui.create.ChoiceRowModel

/**
 * The Bluetooth picker's list: one tickable row per device, shown only while the rule counts
 * devices (connected / not connected). A tap goes to [onDeviceClicked].
 */
class BluetoothPickerEpoxyController(private val activity: Activity) : TypedEpoxyController<BluetoothPickerState>() {

  var onDeviceClicked: (BluetoothDeviceSelection) -> Unit = {}

  override fun buildModels(state: BluetoothPickerState) {
    // With the anything option no rows are built, so the list shows empty.
    if (!state.hasSelection) return
    // The device string serves as both the row's key and its text.
    state.devices.forEach { device ->
      add(ChoiceRowModel(device.device, device.device, device.selected) { onDeviceClicked(device) })
    }
  }
}
