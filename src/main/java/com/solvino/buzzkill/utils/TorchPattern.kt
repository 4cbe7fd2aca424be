package com.solvino.buzzkill.utils

import kotlinx.serialization.Serializable

/**
 * A torch blink pattern: [durations] in milliseconds (the first is the initial wait, then on and
 * off alternate), at [strength] (0..1) of the maximum torch level.
 */
@Serializable
data class TorchPattern(
  @JvmField val durations: List<Long>,
  @JvmField val strength: Float = 1f,
)
