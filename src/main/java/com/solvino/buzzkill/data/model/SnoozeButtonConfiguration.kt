/*
 * Snooze-button settings tagged "snooze_button"; options keep their order, and each is a sealed
 * SnoozeOption written with its own tag, "time" for Time, whose duration goes through
 * DurationSerializer.
 */
package com.solvino.buzzkill.data.model

import adapters.DurationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Duration

/**
 * Adds snooze buttons, one per option, to a matching notification.
 */
@Serializable
@SerialName("snooze_button")
data class SnoozeButtonConfiguration(@JvmField val options: List<SnoozeOption>) : Configuration {
  @Serializable
  sealed class SnoozeOption {
    /** Snoozes for [duration]. */
    @Serializable
    @SerialName("time")
    data class Time(
      @Serializable(with = DurationSerializer::class) @JvmField val duration: Duration,
    ) : SnoozeOption()
  }
}
