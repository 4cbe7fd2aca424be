package com.solvino.buzzkill

import android.app.Application
import com.google.android.gms.internal.wearable.d0_2
import com.google.android.gms.internal.wearable.g0_2
import com.google.android.gms.internal.wearable.g1_2
import com.google.android.gms.internal.wearable.m1_2
import com.google.android.gms.internal.wearable.p1_2
import com.google.android.gms.internal.wearable.p_2
import com.google.android.gms.internal.wearable.q2_2
import com.google.android.gms.internal.wearable.r_2
import com.google.android.gms.internal.wearable.x2_2
import com.google.android.gms.internal.wearable.y2_2
import com.google.android.gms.internal.wearable.z2_2
import com.google.android.gms.wearable.MessageOptions
import com.google.android.gms.wearable.Wearable
import java.io.IOException
import java.util.TreeSet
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
      val capabilityInfo = capabilityClient.c().await()
      val nodes = capabilityInfo.W()
      val dataMap = WearableMessageSerializer.toDataMap(message)
      nodes.map { node ->
        async {
          val client = messageClient
          val nodeId = node.id
          // Serialize the data map into its proto form, keys in sorted order
          val assets = ArrayList<Any?>()
          val mapBuilder: d0_2 = z2_2.o()
          val values = dataMap.a
          // Keys are sorted, so the same map always yields entries in the same order, whatever the
          // map's iteration order.
          val keys = TreeSet(values.keys)
          val entries = ArrayList<y2_2>()
          for (key in keys) {
            val value = values[key]
            val entryBuilder: d0_2 = y2_2.o()
            entryBuilder.f()
            y2_2.s(entryBuilder.e as y2_2, key)
            val item: x2_2 = q2_2.a(assets, value)
            entryBuilder.f()
            y2_2.t(entryBuilder.e as y2_2, item)
            entries.add(entryBuilder.d() as y2_2)
          }
          mapBuilder.f()
          z2_2.s(mapBuilder.e as z2_2, entries)
          val proto: g0_2 = mapBuilder.d() as z2_2
          val bytes: ByteArray
          try {
            val size = proto.a()
            bytes = ByteArray(size)
            val output = p_2(size, bytes)
            val schema: p1_2 = m1_2.c.a(z2_2::class.java)
            val writer: r_2? = output.a
            schema.d(proto, writer ?: r_2(output))
            // The array was sized from proto.a() before writing; this throws unless output.f
            // equals that size, so a partly filled array is never sent.
            if (size - output.f != 0) {
              throw IllegalStateException("Did not write as much data as expected.")
            }
          } catch (e: IOException) {
            throw RuntimeException(
              g1_2.i(
                "Serializing ",
                z2_2::class.java.name,
                " to a byte array threw an IOException (should never happen).",
              ),
              e,
            )
          }
          client.c(nodeId, bytes, MessageOptions(1)).await()
        }
      }.awaitAll()
      true
    } catch (e: CancellationException) {
      // Cancellation is rethrown so it reaches the caller instead of being turned into a false
      // result by the catch below.
      throw e
    } catch (e: Exception) {
      false
    }
  }
}
