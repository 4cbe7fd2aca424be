/*
 * Holds name-only Bluetooth device values and a helper for registering broadcast receivers.
 */
package helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** A Bluetooth device connected through one of the audio profiles, by name. */
data class ConnectedDevice(val name: String)

/** A device the Bluetooth picker lists (bonded, or named by the rule), by name. */
data class BluetoothDeviceItem(val name: String)

/** Registers [receiver] for the system broadcasts of [filter] on every API level. */
fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
  /**
   * ContextCompat bridges API levels. RECEIVER_NOT_EXPORTED stops other apps from sending to this
   * receiver, while system broadcasts still arrive.
   */
  ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}
