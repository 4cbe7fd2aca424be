package com.solvino.buzzkill.data.model

import adapters.DurationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Duration

/**
 * Holds matching notifications back and delivers them together every [duration].
 */
@Serializable
@SerialName("batch_every")
data class BatchEveryConfiguration(
  @Serializable(with = DurationSerializer::class) @JvmField val duration: Duration,
) : Configuration
