/*
 * Buzzes for important notifications when the phone seems to be in a pocket. getActions asks for
 * ALERT only for important notifications; perform then takes one proximity reading, waiting at
 * most a second, and plays the default pattern once if the sensor reads near. The builder comes
 * from an injected provider, so each call gets whatever the provider supplies.
 */
package com.solvino.buzzkill.plugins.pocket

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import builders.ChunkConfigurable
import com.solvino.buzzkill.R
import com.solvino.buzzkill.background.NotificationHandler
import com.solvino.buzzkill.background.utils.ActionCoordinator
import com.solvino.buzzkill.background.utils.TriggerAction
import com.solvino.buzzkill.data.model.PocketCheckConfiguration
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.Importance
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.VibrationPattern
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import notifications.ActionContext
import notifications.PendingNotification
import plugin.removehistory.ConfigurationBuilder

/**
 * For anything important: when the phone is in a pocket (the proximity sensor reads near), buzzes
 * so the notification is felt.
 */
class PocketCheckPlugin(
  private val sensorManager: SensorManager,
  private val vibrator: Vibrator,
  private val builderProvider: Provider<ConfigurationBuilder>,
) : Plugin<PocketCheckConfiguration>(
  key = "pocket-check",
  meta = Meta(
    name = R.string.plugin_pocket_check,
    description = R.string.plugin_pocket_check_description,
    icon = R.drawable.plugin_pocket_check,
    color = R.color.plugin_brown,
  ),
  PocketCheckConfiguration::class,
) {
  /**
   * The cast checks at runtime only that the object is a ChunkConfigurable; its type argument is
   * not checked.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createBuilder() = builderProvider.get() as ChunkConfigurable<PocketCheckConfiguration>

  /**
   * Unimportant notifications get no action, so perform is not asked for them.
   */
  override fun getActions(
    actionCoordinator: ActionCoordinator,
    configuration: PocketCheckConfiguration,
    importance: Importance,
    sbn: PendingNotification,
    activeKeys: Set<String>,
    ruleId: RuleId,
  ) = if (importance.important) listOf(TriggerAction.ALERT) else emptyList()

  override suspend fun perform(
    context: ActionContext,
    actionCoordinator: ActionCoordinator,
    configuration: PocketCheckConfiguration,
    schedule: TimeSchedule,
    sbn: PendingNotification,
    handler: NotificationHandler,
    ruleId: RuleId,
  ) {
    // Nothing buzzes unless the sensor reads near; with no sensor, or no reading in time, perform
    // just returns.
    if (!isInPocket()) return
    // The default pattern's timings become the long array the platform wants; the waveform
    // alternates off and on times, starting with an off time.
    val timings = VibrationPattern.DEFAULT.timings.map { it.toLong() }.toLongArray()
    // A repeat index of -1 plays the waveform once; the notification usage makes the vibration
    // follow the system's notification settings.
    vibrator.vibrate(
      VibrationEffect.createWaveform(timings, -1),
      AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build(),
    )
  }

  /** One reading of the proximity sensor: near means covered. No sensor or no reading in a second: not in a pocket. */
  private suspend fun isInPocket(): Boolean {
    // With no proximity sensor on the device the phone counts as not in a pocket.
    val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) ?: return false
    // After 1000 ms without a reading the block gives null, which the elvis turns into false; the
    // timeout also cancels the wait below.
    return withTimeoutOrNull(1000) {
      suspendCancellableCoroutine { continuation ->
        val listener = object : SensorEventListener {
          // Only the first reading is used: the listener removes itself before resuming, so later
          // events are not delivered to it.
          override fun onSensorChanged(event: SensorEvent) {
            sensorManager.unregisterListener(this)
            // The timeout may already have cancelled the wait, so it resumes only while still
            // active. Near means below the sensor's maximum range: with a range of 5, a reading of
            // 0 gives true and a reading of 5 gives false.
            if (continuation.isActive) continuation.resume(event.values[0] < sensor.maximumRange)
          }

          override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        // Registered inside the suspending block, so the first reading can resume the coroutine
        // waiting here.
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        // If the wait is cancelled, for example by the timeout, the listener is removed so it does
        // not stay registered.
        continuation.invokeOnCancellation { sensorManager.unregisterListener(listener) }
      }
    } ?: false
  }
}
