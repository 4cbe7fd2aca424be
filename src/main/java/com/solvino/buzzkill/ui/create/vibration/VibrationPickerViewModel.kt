/*
 * Keeps the vibration pattern in a plain field, and refresh copies it into the state flow after
 * every change, so the state's flags follow the pattern and the stack. Timings alternate between
 * waits at even positions and buzzes at odd ones. A buzz slot can hold an effect's value, which
 * test turns into that effect's duration. Options are picked by index into fixed lists whose
 * labels attach resolves in the same order, and the state holds no pattern until attach runs.
 */
package com.solvino.buzzkill.ui.create.vibration

import android.app.Application
import android.os.Vibrator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.utils.VibrationEffect
import com.solvino.buzzkill.utils.VibrationPattern
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import java.util.Stack
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vibration.VibrationPickerState

/**
 * Builds a vibration pattern for the chunk in "chunk": presets, buzzes, pauses and effects are
 * appended from the option popups, the test button plays it on the [vibrator], and save (in
 * VibrationPickerBinding) hands it to the editor ([parentViewModel]) under the chunk's id.
 */
class VibrationPickerViewModel(
  handle: SavedStateHandle,
  private val vibrator: Vibrator,
  private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

  private val mutableState = MutableStateFlow(initialState(handle))
  private val eventChannel = Channel<Any>(Channel.UNLIMITED)

  @JvmField val state: StateFlow<VibrationPickerState> = mutableState

  /** One-off actions for the fragment (dismiss). */
  val events: Flow<Any> = eventChannel.receiveAsFlow()

  fun withState(): VibrationPickerState = mutableState.value

  private fun setState(reducer: VibrationPickerState.() -> VibrationPickerState) = mutableState.update(reducer)

  private fun emit(action: Any) = eventChannel.trySend(action)

  @JvmField var parentViewModel: CreateViewModel? = null

  /**
   * The pattern being built, from the rule's, which the chunk carries (a new rule's is the default); push keeps one
   * aside on [patternStack], pop brings it back.
   */
  @JvmField var pattern: VibrationPattern =
    (handle.get<SentenceChunk>("chunk")!!.selector as? ChunkSelectorType.Options)?.selected as? VibrationPattern ?: VibrationPattern.DEFAULT
  @JvmField val patternStack = Stack<VibrationPattern>()

  /**
   * This is the same StateFlow object as state, so both names always show the same values.
   */
  @JvmField val stateFlow: StateFlow<VibrationPickerState> = state

  private val presets = listOf(
    R.string.plugin_pattern_default to VibrationPattern.DEFAULT,
    R.string.plugin_pattern_short to VibrationPattern(listOf(0, VibrationPattern.shortThreshold)),
    R.string.plugin_pattern_long to VibrationPattern(listOf(0, VibrationPattern.longThreshold, 250, VibrationPattern.longThreshold)),
    R.string.plugin_pattern_none to VibrationPattern(listOf(0)),
  )
  /**
   * Amplitudes on the 1 to 255 scale that test passes to the waveform, with 255 the strongest.
   */
  private val intensities = listOf(
    R.string.picker3_intensity_low to 64,
    R.string.picker3_intensity_medium to 128,
    R.string.picker3_intensity_high to 192,
    R.string.picker3_intensity_max to 255,
  )

  private fun initialState(savedState: SavedStateHandle): VibrationPickerState {
    val chunk = savedState.get<SentenceChunk>("chunk")!!
    // Only the chunk id is set here; the pattern and option labels arrive with attach.
    return VibrationPickerState(name = chunk.id)
  }

  fun attach(parent: CreateViewModel, application: Application) {
    parentViewModel = parent
    // An effect option shows its enum name in lower case with underscores as spaces, so A_B reads
    // a b.
    setState {
      copy(
        presetOptions = presets.map { application.getString(it.first) },
        intensityOptions = intensities.map { application.getString(it.first) },
        vibrationOptions = lengths.map { application.getString(it.first) },
        effectOptions = VibrationEffect.entries.map { it.name.lowercase().replace('_', ' ') },
      )
    }
    refresh()
  }

  fun pickedPresetOption(index: Int) {
    // A preset replaces the whole pattern, amplitude included.
    pattern = presets[index].second
    refresh()
  }

  fun pickedIntensityOption(index: Int) {
    pattern = pattern.copy(amplitude = intensities[index].second)
    refresh()
  }

  /** Appends a buzz of the picked length. */
  fun pickedVibrationOption(index: Int) = buzz(lengths[index].second)

  /** Appends a pause of the picked length (a pause right after a pause lengthens it). */
  fun pickedSilenceOption(index: Int) {
    // Example: [0, 200] plus a pause of 50 gives [0, 200, 50], and another 50 gives [0, 200, 100];
    // on a lone [0], the pause lengthens the first wait.
    val timings = pattern.timings.toMutableList()
    // Even positions are waits; a list of odd size ends on one.
    if (timings.size % 2 == 1) timings[timings.size - 1] += lengths[index].second
    else timings.add(lengths[index].second)
    pattern = pattern.copy(timings = timings)
    refresh()
  }

  /** Appends a buzz that plays the picked effect. */
  fun pickedEffectOption(index: Int) = buzz(VibrationEffect.entries[index].value)

  /**
   * Example: [0, 200] plus a buzz of 50 gives [0, 200, 0, 50], [0, 200, 100] gives [0, 200, 100,
   * 50], and an empty list gives [0, 50].
   */
  private fun buzz(value: Int) {
    val timings = pattern.timings.toMutableList()
    // Buzzes sit at odd positions: two buzzes in a row get a zero wait between them.
    if (timings.size % 2 == 0) timings.add(0)
    timings.add(value)
    pattern = pattern.copy(timings = timings)
    refresh()
  }

  fun clear() {
    // The timings are emptied but the amplitude is kept, so refresh hides test and disables clear.
    pattern = VibrationPattern(emptyList(), pattern.amplitude)
    refresh()
  }

  /** Plays the pattern as a waveform; an effect buzzes for its length. */
  fun test() {
    // Any vibration already playing is cancelled, even when the pattern holds nothing to play.
    viewModelScope.launch(dispatcher) {
      vibrator.cancel()
      // A list of one entry or fewer has no buzz, as with the preset [0].
      if (pattern.timings.size <= 1) return@launch
      val timings = pattern.timings.map { timing ->
        VibrationEffect.fromValue(timing)?.duration?.toLong() ?: timing.toLong()
      }.toLongArray()
      // Example: amplitude 128 and timings [0, 200, 100, 50] give amplitudes [0, 128, 0, 128]; the
      // repeat index -1 plays the waveform once.
      val amplitudes = IntArray(timings.size) { if (it % 2 == 1) pattern.amplitude else 0 }
      vibrator.vibrate(android.os.VibrationEffect.createWaveform(timings, amplitudes, -1))
    }
  }

  fun refresh() {
    val current = pattern
    // More than one timing means at least one buzz after the first wait, and this controls test
    // and push.
    val hasBuzz = current.timings.size > 1
    setState {
      copy(
        pattern = current,
        testVisible = hasBuzz,
        clearEnabled = current.timings.isNotEmpty(),
        pushEnabled = hasBuzz,
        popEnabled = patternStack.isNotEmpty(),
      )
    }
  }

  /**
   * Queues the action for the fragment, which navigates back on DismissAction.
   */
  fun sendAction(action: VibrationPickerAction) {
    emit(action)
  }

  private companion object {
    /**
     * Lengths in milliseconds, as test passes them to createWaveform, shortest first.
     */
    val lengths = listOf(
      R.string.shortest to 25,
      R.string.tiny to 50,
      R.string.short_word to VibrationPattern.shortThreshold,
      R.string.medium to VibrationPattern.mediumThreshold,
      R.string.long_word to VibrationPattern.longThreshold,
      R.string.very_long to VibrationPattern.veryLongThreshold,
      R.string.supersize to VibrationPattern.supersiveThreshold,
    )
  }
}
