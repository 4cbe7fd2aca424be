@file:JvmName("ExtensionsKt")

package com.solvino.buzzkill.utils.extensions

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.media.AudioAttributes
import android.os.Build
import android.os.PowerManager
import android.os.Vibrator
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.solvino.buzzkill.utils.VibrationEffect
import com.solvino.buzzkill.utils.VibrationPattern
import model.ExecutionContext
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.Instant

fun PowerManager.WakeLock.acquireWakeLock(duration: Duration?) {
  // Minimum of 8 seconds
  val durationInMs = max(8000L, (duration?.toMillis()) ?: 0L)
  this.acquire(durationInMs)
}

fun NotificationListenerService.Ranking.getRankingChannel(): NotificationChannel? {
  // Notification channels exist only from API 26, so older devices always get null.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    channel
  } else {
    null
  }
}

fun StatusBarNotification.toNotificationData() = ExecutionContext(
  id,
  key,
  packageName,
  notification,
  Instant.ofEpochMilli(postTime),
  groupKey,
  isOngoing,
  notification.flags and Notification.FLAG_GROUP_SUMMARY > 0,
  null,
  null
)


/**
 * Displays a short [Toast] with the given string resource.
 *
 * Use this function whenever you'd like to display a simple toast
 * to the user as feedback.
 */
fun Fragment.showToast(@StringRes stringRes: Int) =
  Toast.makeText(requireContext(), stringRes, Toast.LENGTH_SHORT).show()

/**
 * Adds a back callback for a home tab's view that runs [onBack] only while the function it returns was last
 * told true and while this tab is the one shown (RESUMED): the pager keeps the other tabs STARTED.
 */
fun Fragment.tabBackCallback(onBack: () -> Unit): (Boolean) -> Unit {
  var wanted = false
  val back = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) { onBack() }
  val update = { back.isEnabled = wanted && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
  viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, _ -> update() })
  return { wanted = it; update() }
}

/**
 * Shows [message] in a toast over this activity for [length]; [defaults] marks the arguments the
 * caller left at their defaults (bit 1: the length, which is then [Toast.LENGTH_SHORT]).
 */
fun Activity.showMessage(@StringRes message: Int, length: Int, defaults: Int) =
  Toast.makeText(this, message, if (defaults and 2 != 0) Toast.LENGTH_SHORT else length).show()

suspend fun vibrate(
  count: Int = 1,
  usage: AudioAttributes? = null,
  vibrator: Vibrator,
  pattern: VibrationPattern
) {
  // With one timing or none, nothing is left after dropping the first one.
  if (pattern.timings.size <= 1) return

  // Fall back to alarm usage when none is given
  val usage_ = usage ?: AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()

  // The first timing is dropped. In what remains, even indices are vibration steps and odd indices
  // are pauses; pauses reach only the delay below.
  val vibrationPattern = pattern.timings.subList(1, pattern.timings.size)

  try {
    (0 until count).forEach { _ ->
      vibrationPattern.forEachIndexed { i, duration ->
        if (i % 2 == 0) {
          val vibrationEffect = VibrationEffect.fromValue(duration)
          if (vibrationEffect != null && Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.S
          ) {
            vibrator.vibrate(
              android.os.VibrationEffect.startComposition()
                .addPrimitive(vibrationEffect.primitive)
                .compose(),
              usage_
            )
            // The wait covers the primitive's length plus a 50 ms margin. Returning here skips the
            // pattern delay below, so the step is not waited twice.
            delay(vibrationEffect.duration.toLong() + 50)
            // The composition's own length replaces the pattern's delay
            return@forEachIndexed
          } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
              android.os.VibrationEffect.createOneShot(
                if (vibrationEffect != null) {
                  // A known effect that cannot be composed plays for the fallback duration, but
                  // the delay below still waits the pattern's own value.
                  VibrationPattern.fallbackDuration.toLong()
                } else {
                  duration.toLong()
                },
                pattern.amplitude
              ),
              usage_
            )
          } else {
            vibrator.vibrate(
              if (vibrationEffect != null) {
                VibrationPattern.fallbackDuration.toLong()
              } else {
                duration.toLong()
              },
              usage_
            )
          }
        }
        // The step's value is the wait both for vibration steps and for pauses.
        delay(duration.toLong())
      }
    }
  } catch (e: CancellationException) {
    // Stop any vibration still running when the coroutine is cancelled, then rethrow so
    // cancellation keeps propagating.
    vibrator.cancel()
    throw e
  }
}
