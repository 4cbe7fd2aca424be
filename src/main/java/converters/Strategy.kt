/*
 * Converts Instant to and from epoch milliseconds for storage.
 */
package converters

import org.threeten.bp.Instant

/**
 * Room type converter: instants are stored as epoch milliseconds, null as NULL.
 */
object Strategy {
  /**
   * Null passes through; 1500 becomes 1.5 seconds after the epoch.
   */
  @JvmStatic
  fun fromTimestamp(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }

  /**
   * toEpochMilli drops anything below a millisecond.
   */
  @JvmStatic
  fun toTimestamp(instant: Instant?): Long? = instant?.toEpochMilli()
}
