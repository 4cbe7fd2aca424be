/*
 * Turns a target lifecycle state into a callback by matching the one event that moves up into that
 * state.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs [block] each time the observed lifecycle reaches [state]. */
class LifecycleStateObserver(
  private val state: Lifecycle.State,
  private val block: () -> Unit,
) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // For STARTED this fires on ON_START only. ON_STOP and ON_RESUME never match, and a state that
    // no upward event reaches never fires.
    if (event == Lifecycle.Event.upTo(state)) block()
  }
}
