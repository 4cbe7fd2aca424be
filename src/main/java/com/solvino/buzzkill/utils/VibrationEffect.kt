/*
 * Gives the primitives negative codes, so they never match a real, non-negative duration.
 */
package com.solvino.buzzkill.utils

/**
 * The composition primitives a vibration pattern can name. A buzz value equal to a [value] plays
 * [primitive] (android.os.VibrationEffect.Composition) for about [duration] ms.
 */
enum class VibrationEffect(val value: Int, val primitive: Int, val duration: Int) {
  CLICK(-1, 1, 12),
  THUD(-2, 2, 300),
  SPIN(-3, 3, 150),
  QUICK_RISE(-4, 4, 150),
  SLOW_RISE(-5, 5, 500),
  QUICK_FALL(-6, 6, 100),
  TICK(-7, 7, 5),
  LOW_TICK(-8, 8, 12);

  companion object {
    /**
     * Any code not listed, such as a plain 250 ms buzz, gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): VibrationEffect? = values().firstOrNull { it.value == value }
  }
}
