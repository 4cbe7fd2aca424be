package com.solvino.buzzkill

import android.app.Application
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.MessageOptions
import com.google.android.gms.wearable.Wearable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await

/**
 * Sends messages to the connected wearable nodes.
 */
class WearableBridge(private val application: Application) {

  private val messageClient by lazy { Wearable.getMessageClient(application) }

  private val capabilityClient by lazy { Wearable.getCapabilityClient(application) }

  /**
   * Returns true only if every node's send completes; with no nodes it returns true having sent
   * nothing.
   */
  suspend fun sendMessage(message: WearableMessage.Alarm): Boolean = coroutineScope {
    try {
      val capabilityInfo = capabilityClient.getCapability(CAPABILITY_ALARM, CapabilityClient.FILTER_REACHABLE).await()
      val nodes = capabilityInfo.nodes
      val dataMap = WearableMessageSerializer.toDataMap(message)
      coroutineScope { nodes.map { node ->
        async {
          val client = messageClient
          val nodeId = node.id
          // The data map's bytes; its keys are sorted, so the same map always yields the same
          // bytes, whatever the map's iteration order.
          val bytes = dataMap.toByteArray()
          client.sendMessage(nodeId, PATH_ALARM, bytes, MessageOptions(1)).await()
        }
      }.awaitAll() }
      true
    } catch (e: CancellationException) {
      // Cancellation is rethrown so it reaches the caller instead of being turned into a false
      // result by the catch below.
      throw e
    } catch (e: Exception) {
      false
    }
  }

  companion object {
    /** The capability a watch app declares, and the path of the alarm message sent to it. */
    const val CAPABILITY_ALARM = "buzzkill_alarm"
    const val PATH_ALARM = "/alarm/start"
  }
}
