/*
 * Turns the callback-based SensorManager into one suspending read: register a listener, take the
 * first event, then unregister. isNear and isOnTable interpret that single reading, and a null
 * from read (no sensor, or a timeout) becomes false. For example, an accelerometer reading of
 * (0.2, -0.3, -9.7) counts as face down on a table, since |9.7 − 9.81| is about 0.1, which is
 * under FLAT.
 */
package com.solvino.buzzkill.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Takes one reading of the proximity sensor or the accelerometer, for the rules' proximity and table
 * conditions. Without the sensor, or without a reading within the given milliseconds, the answer is false.
 */
class AndroidSensorManager(private val sensorManager: SensorManager) {

  /** Something covers the proximity sensor: it reads below its full range. */
  suspend fun isNear(timeoutMillis: Int): Boolean =
    read(Sensor.TYPE_PROXIMITY, timeoutMillis)?.let { (values, sensor) -> values[0] < sensor.maximumRange } ?: false

  /** The device lies flat and still, face up or down: gravity along its z axis alone. */
  suspend fun isOnTable(timeoutMillis: Int): Boolean =
    read(Sensor.TYPE_ACCELEROMETER, timeoutMillis)?.let { (values, _) ->
      abs(values[0]) < FLAT && abs(values[1]) < FLAT && abs(abs(values[2]) - SensorManager.GRAVITY_EARTH) < FLAT
    } ?: false

  private suspend fun read(type: Int, timeoutMillis: Int): Pair<FloatArray, Sensor>? {
    val sensor = sensorManager.getDefaultSensor(type) ?: return null
    // A timeout cancels the inner wait, whose cancellation handler unregisters the listener. A
    // non-positive timeout gives null at once.
    return withTimeoutOrNull(timeoutMillis.toLong()) {
      suspendCancellableCoroutine { continuation ->
        val listener = object : SensorEventListener {
          override fun onSensorChanged(event: SensorEvent) {
            // The listener is unregistered on the first event, so only one reading is taken. The
            // values are cloned so the result does not hold on to the event's array.
            sensorManager.unregisterListener(this)
            // After a timeout the continuation is no longer active, so a late event is dropped.
            if (continuation.isActive) continuation.resume(event.values.clone() to sensor)
          }

          override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
        }
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST)
        continuation.invokeOnCancellation { sensorManager.unregisterListener(listener) }
      }
    }
  }

  private companion object {
    /** m/s² an axis may be off flat and still count as lying on a table. */
    const val FLAT = 1f
  }
}
