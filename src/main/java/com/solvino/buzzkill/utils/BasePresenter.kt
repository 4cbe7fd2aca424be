package com.solvino.buzzkill.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A base presenter class that includes a [scope] built into the
 * create and destroy lifecycle events.
 */
abstract class BasePresenter<V>: LifecycleObserver {

  lateinit var scope: CoroutineScope

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    // SupervisorJob keeps one failed child from cancelling the others; work runs on the main
    // thread.
    scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  open fun onDestroy() {
    // Overrides must call super, or launched work outlives the presenter.
    scope.cancel()
  }

}
