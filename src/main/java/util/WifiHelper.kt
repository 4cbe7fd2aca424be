/*
 * Looks up WifiManager from the application context rather than the given one, so the manager is
 * tied to the application's lifetime; WifiNetwork, as a data class, compares networks by SSID
 * alone.
 */
package util

import android.content.Context
import android.net.wifi.WifiManager

/** Reaches the system's Wi-Fi service: the current connection and the networks in reach. */
class WifiHelper(context: Context) {
  val manager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
}

/** A Wi-Fi network by its name, as a rule names it. */
data class WifiNetwork(val ssid: String)
