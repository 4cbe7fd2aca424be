/*
 * One method: the time blocks on which the configuration acts.
 */
package z9

import com.solvino.buzzkill.utils.TimeBlock

/** A configuration that runs its action on a schedule of its own. */
interface ScheduledConfiguration {
  fun schedule(): List<TimeBlock>
}
