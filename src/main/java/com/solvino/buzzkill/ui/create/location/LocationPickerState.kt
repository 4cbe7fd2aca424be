/*
 * Holds the location picker's UI state and its dropdown options. @JvmField exposes each property
 * to Java as a plain field. isWifi decides whether the controller builds any rows.
 */
package com.solvino.buzzkill.ui.create.location

import androidx.annotation.StringRes
import com.solvino.buzzkill.R

/** What the location picker shows: the networks to pick from, its title and which mode is on. */
data class LocationPickerState(
  @JvmField val networks: List<NetworkOption> = emptyList(),
  @JvmField val title: CharSequence = "",
  @JvmField val hasOption: Boolean = false,
  @JvmField val isWifi: Boolean = false,
)

/** One network of the list; [isConnected] is whether the rule names it. */
data class NetworkOption(@JvmField val ssid: String, @JvmField val isConnected: Boolean)

/**
 * Both Wi-Fi options share WIFI, so the type alone does not tell connected from not connected.
 */
enum class LocationType { ANYWHERE, WIFI }

/** The picker's dropdown: anywhere, or connected / not connected to the chosen networks. */
enum class LocationDropdownOption(@JvmField val type: LocationType, @JvmField @StringRes val label: Int) {
  /**
   * Ordinals are the menu item ids and also set the menu's order.
   */
  ANYWHERE(LocationType.ANYWHERE, R.string.anywhere),
  CONNECTED_TO_WIFI(LocationType.WIFI, R.string.connected_to_wifi),
  NOT_CONNECTED_TO_WIFI(LocationType.WIFI, R.string.not_connected_to_wifi),
}
