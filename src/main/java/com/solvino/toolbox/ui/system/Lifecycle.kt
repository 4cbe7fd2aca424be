package com.solvino.toolbox.ui.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import lifecycle.LifecycleStateObserver

/**
 * A composable that observes the lifecycle of [lifecycleOwner] while it is
 * in composition and runs [block] for the given [lifecycleState].
 */
@Composable
fun OnLifecycleState(
  lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
  lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
  block: () -> Unit
) {
  // Keyed on lifecycleOwner, so a new owner disposes the old observer and registers a fresh one,
  // which keeps one observer per owner.
  DisposableEffect(lifecycleOwner) {
    val observer = LifecycleStateObserver(lifecycleState, block)
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose {
      // Removal on leaving composition stops block running after this composable is gone.
      lifecycleOwner.lifecycle.removeObserver(observer)
    }
  }
}
