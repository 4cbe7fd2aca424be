package com.solvino.buzzkill.ui.create.time

import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.utils.TimeBlock
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import viewmodel.BaseViewModel
import chunks.ChunkSelector
import models.DayModel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.WeekFields
import util.appendChunk
import java.util.Locale
import wc.TimeBlockMode

class TimePickerViewModel(
  handle: SavedStateHandle,
  private val application: Application
) : BaseViewModel<TimePickerState>(handle), ChunkSelector.ClickListener {

  /**
   * Each of these throws ClassCastException unless the chunk holds a schedule selector.
   */
  private val anyTime = !(withState().chunk.selector as ChunkSelectorType.Schedule).useHours
  private val batchEnabled = (withState().chunk.selector as ChunkSelectorType.Schedule).duplicatesAllowed

  @JvmField var schedule = (withState().chunk.selector as ChunkSelectorType.Schedule).schedule

  lateinit var parentViewModel: CreateViewModel
  private lateinit var timeBlocks: Set<TimeBlock>

  // Days of the week, starting from the locale's first day
  private val weekDays = WeekFields.of(Locale.getDefault())
    .firstDayOfWeek.let { firstDay ->
      (0..6).map { firstDay.plus(it.toLong()) }
    }

  /**
   * Restore-at-time only applies when batching is on.
   */
  private var restoreAtTime = batchEnabled && schedule.restoreAtTime

  init {
    updateModels()
  }

  /** The batch line's chunk switches between batching during the blocks and restoring the batch at them. */
  override fun onClickedChunk(view: View, item: Any?) {
    restoreAtTime = !restoreAtTime
    updateModels()
  }

  override fun initialState(savedState: SavedStateHandle): TimePickerState {
    val chunk = savedState.get<SentenceChunk>("chunk")!!
    return TimePickerState(
      chunk = chunk,
      title = StringHolder.EMPTY,
      models = emptyList(),
      batchModeTitle = BatchTitle.None
    )
  }

  fun replaceBlock(
    dayOfWeek: DayOfWeek,
    old: TimeBlock,
    block: TimeBlock
  ) {
    // Removing old before adding the new block makes the edit a replacement, not an extra block.
    updateSchedule(
      schedule
        .removeBlock(dayOfWeek, old)
        .addBlock(dayOfWeek, block)
    )
  }

  /** Asks the screen for a new block on a weekday, starting from 08:00 to 18:00. */
  fun createBlock(dayOfWeek: DayOfWeek) =
    navigate(TimePickerEvent.ShowCreateTimeBlock(dayOfWeek, TimeBlock(LocalTime.of(8, 0), LocalTime.of(18, 0)), TimeBlockMode.RANGE))

  /**
   * Asks the screen to edit or delete a weekday's block. A row shows its day's part of a block that ends after
   * midnight (TimeSchedule.normalized): that part edits the whole block, on the day it starts.
   */
  fun editBlock(dayOfWeek: DayOfWeek, block: TimeBlock) {
    val (day, whole) = listOf(dayOfWeek, dayOfWeek.minus(1)).flatMap { day -> schedule.blocksFor(day).map { day to it } }
      .first { (day, it) -> if (day == dayOfWeek) it == block || it.end < it.start && it.start == block.start else it.end < it.start && it.end == block.end }
    navigate(TimePickerEvent.ShowEditTimeBlock(day, whole, TimeBlockMode.RANGE))
  }

  fun updateSchedule(schedule: TimeSchedule) {
    this.schedule = schedule
    updateModels()
  }

  /** The schedule as edited, with the batch mode chosen. */
  private fun edited() = schedule.copy(restoreAtTime = restoreAtTime)

  fun applySchedule() {
    // parentViewModel must be assigned before this call, or the lateinit access throws.
    parentViewModel.updateSchedule(withState().chunk, edited())
    navigate(TimePickerEvent.Close.instance)
  }

  /** Back: a schedule changed here asks to be discarded first (true: the press is taken). */
  fun onBack(): Boolean =
    (edited() != (withState().chunk.selector as ChunkSelectorType.Schedule).schedule).also { if (it) navigate(TimePickerEvent.ShowUnsavedWork.instance) }

  private fun updateModels() {
    // Rows follow weekDays. A Monday-first locale yields Monday through Sunday, since
    // DayOfWeek.plus wraps past Sunday.
    // A block that ends after midnight shows on its day up to midnight, and on the next day from it.
    val normalized = schedule.normalized()
    val models = weekDays.map { day ->
      val blocks = normalized.blocksFor(day)
      DayModel(day = day, blocks = blocks.toList())
    }
    setState {
      copy(
        models = models,
        title = run {
          // The first match wins, so batch wording takes precedence over the any-time wording.
          when {
            batchEnabled && schedule.isNever() -> R.string.pick_never_batch
            batchEnabled && schedule.isAny() -> R.string.pick_never_restore
            anyTime && schedule.isNever() -> R.string.pick_never_time
            // && binds tighter than ||, so any never-schedule not caught above also shows
            // pick_any_time.
            anyTime && schedule.isAny() || schedule.isNever() -> R.string.pick_any_time
            else -> R.string.pick_selected_time
          }
        }.let { StringHolder(res = it) },
        batchModeTitle = when (batchEnabled) {
          false -> BatchTitle.None
          true -> BatchTitle.Text(
            SpannableString.valueOf(
              SpannableStringBuilder().apply {
                appendChunk(
                  application,
                  Unit,
                  when (restoreAtTime) {
                    true -> application.getString(R.string.restore_batch_at_time)
                    false -> application.getString(R.string.batch_during_hours)
                  }
                )
              }
            )
          )
        }
      )
    }
  }
}
