package com.solvino.buzzkill.data.model

import adapters.DurationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Duration

/**
 * Re-posts a matching notification every [duration], at most [repeats] times.
 */
@Serializable
@SerialName("reminder")
data class ReminderConfiguration(
  @Serializable(with = DurationSerializer::class) @JvmField val duration: Duration,
  @JvmField val repeats: Int,
) : Configuration
