/*
 * Keeps screen state in a MutableStateFlow exposed read-only, and events in a channel exposed as a
 * flow; subclasses change them only through setState, navigate and emit.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Base of the screens' view models: one state that the screen renders, changed through setState,
 * and one-off events (navigation, effects) that the screen consumes once.
 */
abstract class BaseViewModel<S>(handle: SavedStateHandle) : ViewModel() {
  /**
   * initialState runs while this base class is being constructed, before any subclass property is
   * initialized, so only the handle is ready then.
   */
  private val mutableState = MutableStateFlow(initialState(handle))
  /**
   * UNLIMITED means trySend never fails for lack of room; receiveAsFlow hands each event to one
   * collector only and holds it until one collects.
   */
  private val eventChannel = Channel<Any>(Channel.UNLIMITED)

  val state: StateFlow<S> = mutableState

  val events: Flow<Any> = eventChannel.receiveAsFlow()

  abstract fun initialState(savedState: SavedStateHandle): S

  fun withState(): S = mutableState.value

  protected fun setState(reducer: S.() -> S) {
    // update retries the reducer when another write lands in between, so a reducer can run more
    // than once.
    mutableState.update(reducer)
  }

  protected fun navigate(event: Any) = emit(event)

  protected fun emit(effect: Any) {
    eventChannel.trySend(effect)
  }
}
