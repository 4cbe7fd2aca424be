/*
 * Wraps an upstream frame clock so that a frame request suspends while the shared FrameSignal
 * reports not running, and is then passed upstream. Waiters are added under the signal's lock, and
 * FrameAwaiterCancel handles them if they are cancelled.
 */
package androidx.compose.runtime

import frameclock.FrameAwaiterCancel
import frameclock.FrameClock
import frameclock.FrameSignal
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PausableMonotonicFrameClock(
  val upstream: FrameClock,
) : FrameClock {
  val frameSignal = FrameSignal()

  override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    // Wait until frames are resumed before forwarding to the upstream clock
    val running = synchronized(frameSignal.lock) { frameSignal.isRunning }
    if (!running) {
      suspendCancellableCoroutine<Unit> { co ->
        frameSignal.apply {
          synchronized(lock) { awaiters += co }
          co.invokeOnCancellation(FrameAwaiterCancel(this, co))
        }
      }
    }

    return upstream.withFrameNanos(onFrame)
  }
}
