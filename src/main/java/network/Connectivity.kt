/*
 * Answers the online check by asking ConnectivityManager again on every read; nothing is cached.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device is online now: the active network reaches the internet.
 */
class Connectivity(private val context: Context) {
  val isConnected: Boolean
    get() {
      // Throws if the system service can't be obtained.
      val manager = context.getSystemService(ConnectivityManager::class.java)!!
      // When the manager gives no capabilities for the active network, the answer is offline.
      val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
      return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
