/*
 * Adds a days shorthand for Duration values, for example 3.days.
 */
package durations

import org.threeten.bp.Duration

/**
 * ofDays counts 24-hour days.
 */
val Int.days: Duration get() = Duration.ofDays(toLong())
