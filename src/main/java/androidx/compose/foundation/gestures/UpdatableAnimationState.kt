/*
 * Drives a float value toward zero one frame at a time. animateToZero asks the context's frame
 * clock for frames, handing this state, the duration scale and the scroll priority to each frame
 * callback, and calls onDelta after every frame. It stops near zero, or after one frame when
 * animations are off. It then runs one final StateUpdater frame if the value is not exactly zero.
 * lastFrameTime, velocity and isRunning are shared with those callbacks and reset when the call
 * ends.
 */
package androidx.compose.foundation.gestures

import animation.AnimationStateFactory
import animation.AnimationVector1D
import animation.FloatToVectorConverter
import checks.Preconditions
import com.solvino.buzzkill.ui.rules.CancelCallback
import frameclock.FrameClocks
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import app.lambdas.StateUpdater
import motion.DurationScale
import scroll.MutatorPriority
import scroll.ScrollAction

internal class UpdatableAnimationState(factory: AnimationStateFactory<Float>) {

  val animatable = factory.create(FloatToVectorConverter)

  /**
   * Long.MIN_VALUE means no frame has been seen yet, and the finally block restores it so the next
   * run starts without a previous frame time.
   */
  var lastFrameTime: Long = Long.MIN_VALUE
  var velocity = Zero

  var currentValue = 0f

  suspend fun animateToZero(
    scrollPriority: MutatorPriority,
    onDelta: CancelCallback,
  ) {
    // isRunning guards against overlapping runs, because both runs would share currentValue,
    // velocity and lastFrameTime.
    if (isRunning) {
      Preconditions.fail("animateToZero called while previous animation is running")
    }
    // If the context has no DurationScale this falls back to 1f, and 0f stands for disabled
    // animations.
    val durationScale = coroutineContext[DurationScale.Key]?.scaleFactor ?: 1f
    isRunning = true
    try {
      // The loop ends once the value is within 0.01 of zero: 0.009 stops it, while -0.01 still
      // runs another frame.
      while (abs(currentValue) >= 0.01f) {
        FrameClocks.fromContext(coroutineContext).withFrameNanos(
          ScrollAction(value = this, scaleFactor = durationScale, scrollPriority = scrollPriority),
        )
        onDelta()

        // With animations disabled a single frame is enough
        if (durationScale == 0f) {
          break
        }
      }

      // Run one last frame if the value has not fully reached zero
      if (abs(currentValue) != 0f) {
        FrameClocks.fromContext(coroutineContext).withFrameNanos(
          StateUpdater(this, 5, scrollPriority),
        )
        onDelta()
      }
    } finally {
      // These are reset even if a frame or onDelta throws, so a later call does not fail the
      // isRunning check.
      lastFrameTime = Long.MIN_VALUE
      velocity = Zero
      isRunning = false
    }
  }

  var isRunning: Boolean = false

  companion object {
    val Zero = AnimationVector1D(0f)
  }
}
