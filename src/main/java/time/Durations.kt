package time

import org.threeten.bp.Duration

/** A duration of whole days; the history retention period is given this way. */
fun toDuration(days: Int): Duration = Duration.ofDays(days.toLong())
