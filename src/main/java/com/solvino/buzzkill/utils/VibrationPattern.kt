/*
 * Holds a timing list and an amplitude, along with the thresholds that name a buzz's length and a
 * default pattern.
 */
package com.solvino.buzzkill.utils

import kotlinx.serialization.Serializable

/**
 * A vibration: [timings] in milliseconds, where the first is the initial wait and the rest
 * alternate buzz and pause; a buzz value that names a [VibrationEffect] plays that primitive
 * instead. [amplitude] is 1..255.
 */
@Serializable
data class VibrationPattern(
  @JvmField val timings: List<Int>,
  @JvmField val amplitude: Int = 255,
) {
  companion object {
    /** Buzz lengths from which a buzz is described as supersized, very long, ... short. */
    const val supersiveThreshold = 2000
    const val veryLongThreshold = 1000
    const val longThreshold = 500
    const val mediumThreshold = 250
    const val shortThreshold = 100

    /** How long a primitive plays where compositions are not supported. */
    const val fallbackDuration = 50

    /**
     * No initial wait, then a 250 ms buzz, a 150 ms pause and another 250 ms buzz, all at full
     * amplitude.
     */
    @JvmField
    val DEFAULT = VibrationPattern(listOf(0, 250, 150, 250))
  }
}
