/*
 * Batches the flow's values into lists, emitting the collected batch once timeoutMillis pass with
 * no new value and flushing any remainder when upstream completes.
 */
package com.solvino.buzzkill.utils.extensions

import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.whileSelect

@Suppress("EXPERIMENTAL_API_USAGE")
internal fun <T> Flow<T>.bufferTimeout(
  timeoutMillis: Long,
): Flow<List<T>> = channelFlow {
  val upstream = this@bufferTimeout.produceIn(this)
  var values = mutableListOf<T>()

  try {
    // Each select round restarts the timer, so values arriving every 50 ms with a 100 ms timeout
    // are not sent until upstream completes.
    whileSelect {
      upstream.onReceive {
        values.add(it)
        true
      }
      onTimeout(timeoutMillis) {
        if (values.isNotEmpty()) {
          // Copy before clearing, because the same list keeps collecting.
          send(values.toList())
          values.clear()
        }
        true
      }
    }
  } catch (e: ClosedReceiveChannelException) {
    // Upstream has finished: emit whatever is still buffered
    if (values.isNotEmpty()) send(values)
  }
}
