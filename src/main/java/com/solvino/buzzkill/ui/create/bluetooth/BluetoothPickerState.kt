/*
 * Holds the Bluetooth picker's UI state and its dropdown options. @JvmField exposes each property
 * to Java as a plain field. The defaults describe an empty list with no title, as nothing is
 * ticked.
 */
package com.solvino.buzzkill.ui.create.bluetooth

import androidx.annotation.StringRes
import com.solvino.buzzkill.R

/** What the Bluetooth picker shows: the devices to tick, its title and whether devices count. */
data class BluetoothPickerState(
  @JvmField val devices: List<BluetoothDeviceSelection> = emptyList(),
  @JvmField val title: CharSequence = "",
  @JvmField val hasSelection: Boolean = false,
)

/** One device of the list; [selected] is whether the rule names it. */
data class BluetoothDeviceSelection(@JvmField val device: String, @JvmField val selected: Boolean)

/**
 * Both device options share DEVICES, so the type alone does not tell connected from not connected;
 * only the dropdown option does.
 */
enum class BluetoothType { ANYTHING, DEVICES }

/** The picker's dropdown: anything, or connected / not connected to the ticked devices. */
enum class BluetoothDropdownOption(@JvmField val type: BluetoothType, @JvmField @StringRes val label: Int) {
  /**
   * Ordinals are the menu item ids and also set the menu's order.
   */
  ANYTHING(BluetoothType.ANYTHING, R.string.connected_to_anything),
  CONNECTED_TO_BLUETOOTH(BluetoothType.DEVICES, R.string.connected_to_a_bluetooth_device),
  NOT_CONNECTED_TO_BLUETOOTH(BluetoothType.DEVICES, R.string.not_connected_to_a_bluetooth_device),
}
