/*
 * Gives injectable access to the current instant.
 */
package common

import org.threeten.bp.Clock
import org.threeten.bp.Instant

/** The current time, read from [clock] so that tests can fix it. */
open class TimeProvider(private val clock: Clock = Clock.systemUTC()) {
  /**
   * With the default clock this is the system time in UTC.
   */
  open fun now(): Instant = clock.instant()
}
