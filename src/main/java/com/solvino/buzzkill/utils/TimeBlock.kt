package com.solvino.buzzkill.utils

import com.solvino.buzzkill.data.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalTime

/**
 * A span of one day, from [start] to [end] inclusive. An end before the start runs past midnight
 * into the next day (see [TimeSchedule.normalized]).
 */
@Serializable
data class TimeBlock(
  @Serializable(with = LocalTimeSerializer::class) val start: LocalTime,
  @Serializable(with = LocalTimeSerializer::class) val end: LocalTime,
)
