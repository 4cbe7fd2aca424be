/*
 * Keeps the torch pattern being edited in a state flow. After each change, stateOf rebuilds the
 * whole state, so every flag follows from the length of the pattern. Presets, on and off times and
 * strengths are picked by index into fixed tables whose labels attach resolves in the same order.
 * Events go through an unlimited channel read as a flow, so a dismiss waits until the fragment
 * collects it.
 */
package com.solvino.buzzkill.ui.create.torch

import android.app.Application
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.utils.TorchPattern
import com.solvino.buzzkill.utils.Torcher
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.create.torch.TorchPickerState

/**
 * Builds a torch blink pattern for the chunk in "chunk": a preset, then on and off times and the
 * strength from the option popups; test blinks it through the [torcher], save hands it to the
 * editor ([parentViewModel]) under the chunk's id.
 */
class TorchPickerViewModel(
  handle: SavedStateHandle,
  private val torcher: Torcher,
  private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

  /**
   * Declared first, because initialSelection below reads this flow during construction and
   * properties initialise in order.
   */
  private val mutableState = MutableStateFlow(initialState(handle))
  /**
   * With an unlimited buffer, trySend never fails for lack of room.
   */
  private val eventChannel = Channel<Any>(Channel.UNLIMITED)

  @JvmField val state: StateFlow<TorchPickerState> = mutableState

  /** One-off actions for the fragment (dismiss). */
  val events: Flow<Any> = eventChannel.receiveAsFlow()

  fun withState(): TorchPickerState = mutableState.value

  private fun setState(reducer: TorchPickerState.() -> TorchPickerState) = mutableState.update(reducer)

  private fun emit(action: Any) = eventChannel.trySend(action)

  @JvmField var parentViewModel: CreateViewModel? = null

  private var testJob: Job? = null

  /** The pattern the picker opened with, and the one built now: back asks before it drops a change. */
  @JvmField val initialSelection: TorchPattern = withState().pattern
  val selection: TorchPattern get() = withState().pattern

  /** Starts from the rule's pattern, which the chunk carries; a new rule's is the first preset. */
  private fun initialState(savedState: SavedStateHandle) = savedState.get<SentenceChunk>("chunk")!!.let { chunk ->
    stateOf(chunk, (chunk.selector as? ChunkSelectorType.Options)?.selected as? TorchPattern ?: presets[0].second, emptyList(), emptyList(), emptyList())
  }

  /** Joins the editor and fills the option labels. */
  fun attach(parent: CreateViewModel, application: Application) {
    parentViewModel = parent
    // The state is first built without labels; here they are resolved once, and the chunk and
    // pattern are kept.
    val current = withState()
    setState {
      stateOf(
        current.chunk, current.pattern,
        durations.map { application.getString(it.first) },
        presets.map { application.getString(it.first) },
        intensities.map { application.getString(it.first) },
      )
    }
  }

  /**
   * A preset replaces the durations but keeps the strength picked so far.
   */
  fun pickedPresetOption(index: Int) = update(presets[index].second.copy(strength = withState().pattern.strength))

  fun pickedIntensityOption(index: Int) = update(withState().pattern.copy(strength = intensities[index].second))

  /** Adds an on time; right after another on time it lengthens that one. */
  fun pickedOnOption(index: Int) = append(durations[index].second, on = true)

  /** Adds an off time; right after another off time (or the first wait) it lengthens that one. */
  fun pickedOffOption(index: Int) = append(durations[index].second, on = false)

  /**
   * Example: [0, 200] plus an on time of 100 gives [0, 300], and then an off time of 200 gives [0,
   * 300, 200]. An undo past the wait leaves the list empty, so the wait of 0 is put back first.
   */
  private fun append(duration: Long, on: Boolean) {
    val times = withState().pattern.durations.toMutableList()
    // The first entry is the wait, then on times sit at odd and off times at even positions.
    val lastIsOn = times.size % 2 == 0
    if (times.isEmpty()) times.add(0L)
    if (on == lastIsOn && times.size > 1) times[times.size - 1] += duration
    else times.add(duration)
    update(withState().pattern.copy(durations = times))
  }

  /** Removes the last on or off time. */
  fun undo() = update(withState().pattern.copy(durations = withState().pattern.durations.dropLast(1)))

  /**
   * Goes back to a lone wait of 0 and keeps the strength.
   */
  fun reset() = update(TorchPattern(listOf(0L), withState().pattern.strength))

  /** Blinks the pattern once; a new test stops the one running. */
  fun test() {
    // The earlier job is cancelled first; the new one reads the pattern when it starts on the
    // injected dispatcher.
    testJob?.cancel()
    testJob = viewModelScope.launch(dispatcher) { torcher.play(withState().pattern, 1) }
  }

  fun save() {
    // parentViewModel stays null until attach, so saving before attach throws.
    testJob?.cancel()
    parentViewModel!!.setRuleValue(withState().chunk.id, withState().pattern)
    emit(TorchPickerAction.DismissAction.INSTANCE)
  }

  /**
   * Only the pattern is swapped: the chunk and option labels are kept, and every flag is
   * recomputed.
   */
  private fun update(pattern: TorchPattern) {
    val current = withState()
    setState { stateOf(current.chunk, pattern, current.durationOptions, current.presetOptions, current.intensityOptions) }
  }

  private fun stateOf(
    chunk: SentenceChunk,
    pattern: TorchPattern,
    durationOptions: List<String>,
    presetOptions: List<String>,
    intensityOptions: List<String>,
  ): TorchPickerState {
    // Flags come from the list size. More than one entry means at least one on time after the
    // wait; an even size ends on an on time, and an odd size ends on the wait or an off time.
    // Example: [0, 200, 200] has size 3.
    val size = pattern.durations.size
    return TorchPickerState(
      chunk,
      size > 1,
      size > 1,
      pattern != TorchPattern(listOf(0L), pattern.strength),
      size > 1 && size % 2 == 0,
      durationOptions,
      presetOptions,
      intensityOptions,
      pattern,
      size % 2 == 1,
      // Torch strength levels exist from Android 13 on.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU,
    )
  }

  private companion object {
    /**
     * Each preset starts with a wait of 0, then alternates on and off; blink twice is [0, 200,
     * 200, 200].
     */
    val presets = listOf(
      R.string.plugin_blink_twice to TorchPattern(listOf(0L, 200L, 200L, 200L)),
      R.string.plugin_blink_three_times to TorchPattern(listOf(0L, 200L, 200L, 200L, 200L, 200L)),
      R.string.plugin_blink_long to TorchPattern(listOf(0L, 1000L)),
    )
    /**
     * Strength values in picker order, rising from 0.25 to 1.
     */
    val intensities = listOf(
      R.string.picker3_intensity_low to 0.25f,
      R.string.picker3_intensity_medium to 0.5f,
      R.string.picker3_intensity_high to 0.75f,
      R.string.picker3_intensity_max to 1f,
    )
    /**
     * The popup position indexes this list directly, shortest length first.
     */
    val durations = listOf(
      R.string.shortest to 50L,
      R.string.tiny to 100L,
      R.string.short_word to 200L,
      R.string.medium to 400L,
      R.string.long_word to 700L,
      R.string.very_long to 1000L,
      R.string.supersize to 2000L,
    )
  }
}
