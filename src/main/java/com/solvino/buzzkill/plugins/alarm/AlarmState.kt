/*
 * Keeps one flag shared across threads: @Volatile makes a write on one thread visible to reads on
 * any other thread.
 */
package com.solvino.buzzkill.plugins.alarm

/** Whether the alarm is ringing now: the alarm service sets it while it rings. */
class AlarmState {
  @Volatile var ringing: Boolean = false
}
