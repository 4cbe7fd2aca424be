/*
 * Exercises the schedule time picker through MainActivity: deleting and adding blocks, a block
 * that passes midnight, discarding on back, and the batch action's switch to restoring at the
 * given times. openPicker opens a new rule's editor and either adds a time filter or picks the
 * batch-at-times action. Both add a "rule-schedule-id" chunk, which it taps once the sentence
 * shows it, and it stores the editor for the assertions. Blocks are added through the "Add" button
 * and the block dialog. Existing blocks are opened by touch events on a day's TimePickerView at
 * the x position of a time of day.
 */
package com.solvino.buzzkill.ui.create.time

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.idleUntil
import com.solvino.buzzkill.components.TimePickerView
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.utils.TimeBlock
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceFilter
import com.solvino.buzzkill.utils.TimeSchedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class TimePickerFragmentTest {
  /**
   * Depth-first: returns the first view of [type], also requiring an exact text match when [text]
   * is given, which then needs [type] to be a TextView; returns null otherwise.
   */
  private fun <T : View> find(view: View, type: Class<T>, text: String? = null): T? {
    if (type.isInstance(view) && (text == null || (view as TextView).text.toString() == text)) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, text)?.let { return it }
    return null
  }

  /**
   * Clicks the view with that text in the newest dialog, then runs the main looper so the click's
   * effects land.
   */
  private fun clickInDialog(text: String) {
    find(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java, text)!!.performClick()
    ShadowLooper.idleMainLooper()
  }

  /**
   * Set by openPicker, so each test must open the picker before reading the editor.
   */
  private lateinit var editor: CreateFragment

  /** The time picker of a new rule's time filter (or of its batch-at-times action's schedule), opened from the editor. */
  private fun openPicker(batch: Boolean = false): TimePickerFragment {
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.createFragment)
    ShadowLooper.idleMainLooper()
    editor = host.childFragmentManager.primaryNavigationFragment as CreateFragment
    // The batch path picks the batch-at-times plugin for the action chunk, and the default path
    // adds a time filter; both lead to a schedule chunk.
    if (batch) editor.viewModel.onPluginPicked(editor.viewModel.state.value.chunks.first { it.id == "rule-type-id" }, "batch-at-times")
    else editor.viewModel.updateChunk(editor.viewModel.state.value.chunks.first { it.id == "rule-filters-id" }, SentenceFilter.TIME)
    // the sentence is rebuilt once the recent notifications of the one before are read
    idleUntil { editor.viewModel.state.value.chunks.any { it.id == "rule-schedule-id" } }
    editor.viewModel.onChunkClicked(editor.viewModel.state.value.chunks.first { it.id == "rule-schedule-id" })
    ShadowLooper.idleMainLooper()
    return host.childFragmentManager.primaryNavigationFragment as TimePickerFragment
  }

  private fun addBlock(picker: TimePickerFragment) {
    // Add opens a new block of the day, 08:00 to 18:00 until changed.
    find(picker.requireView(), TextView::class.java, "Add")!!.performClick()
    ShadowLooper.idleMainLooper()
    // Saving keeps the block's default times, 08:00 to 18:00.
    clickInDialog("Save block")
  }

  private fun addBlockAndApply(picker: TimePickerFragment): ChunkSelectorType.Schedule {
    addBlock(picker)
    // The action button applies the picker's schedule to the editor's chunk.
    picker.binding.actionButton.performClick()
    ShadowLooper.idleMainLooper()
    // The cast throws if the chunk does not hold a Schedule selector.
    return editor.viewModel.state.value.chunks.first { it.id == "rule-schedule-id" }.selector as ChunkSelectorType.Schedule
  }

  /** Taps the time bar of the [row]th day where it shows [time]. */
  private fun tapBar(picker: TimePickerFragment, time: LocalTime, row: Int = 0) {
    // The row is a child of the RecyclerView, and the first TimePickerView inside it is that day's
    // bar.
    val bar = find((picker.binding.recyclerView.getChildAt(row)), TimePickerView::class.java)!!
    // The time becomes its fraction of a day's 86400 seconds times the bar's width; on a
    // 1000-pixel bar, 23:00 is 82800 / 86400 × 1000 ≈ 958.
    val x = time.toSecondOfDay() / 86400f * bar.width
    val now = SystemClock.uptimeMillis()
    // A down and an up at the same point, 50 ms apart, make a tap at 10 pixels from the top.
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10f, 0))
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10f, 0))
    ShadowLooper.idleMainLooper()
  }

  @Test
  fun blocksRemovedAndAddedInThePickerBecomeTheRuleSchedule() {
    val picker = openPicker()
    // The first model's day is the day whose bar is row 0.
    val day = picker.viewModel.state.value.models.first().day

    // A tap on the first day's whole-day block opens it for editing; delete removes it.
    tapBar(picker, LocalTime.of(0, 10))
    clickInDialog("Delete block")

    val selector = addBlockAndApply(picker)
    // The deleted whole-day block is gone, and only the added 08:00 to 18:00 block remains on that
    // day.
    assertEquals(listOf(TimeBlock(LocalTime.of(8, 0), LocalTime.of(18, 0))), selector.schedule.blocksFor(day))
  }

  @Test
  fun aBlockAddedToAnyTimeNarrowsItToThatBlock() {
    val picker = openPicker()
    val day = picker.viewModel.state.value.models.first().day

    val schedule = addBlockAndApply(picker).schedule
    // Empty days are filtered out: an any-time schedule that gets one block becomes that single
    // block on one day.
    assertEquals(mapOf(day to listOf(TimeBlock(LocalTime.of(8, 0), LocalTime.of(18, 0)))), schedule.days.filterValues { it.isNotEmpty() })
  }

  @Test
  fun aBlockPastMidnightShowsOnBothDaysAndEitherPartOpensIt() {
    val picker = openPicker()
    val day = picker.viewModel.state.value.models.first().day
    // An end earlier than the start, 22:00 to 06:30, makes the block run past midnight into the
    // next day.
    picker.viewModel.updateSchedule(TimeSchedule(mapOf(day to listOf(TimeBlock(LocalTime.of(22, 0), LocalTime.of(6, 30))))))
    ShadowLooper.idleMainLooper()

    // its evening on its day, its morning on the next day: each opens the block's own dialog, which deletes it
    tapBar(picker, LocalTime.of(23, 0))
    assertTrue(find(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java, "Delete block")!!.isShown)
    clickInDialog("Cancel")
    tapBar(picker, LocalTime.of(2, 0), row = 1)
    clickInDialog("Delete block")
    // Deleting from either part removes the whole block, leaving a schedule that never matches.
    assertTrue(picker.viewModel.schedule.isNever())
  }

  @Test
  fun backWithAChangedScheduleAsksToDiscardIt() {
    val picker = openPicker()
    addBlock(picker)
    // The added block makes the schedule differ from the chunk's, so back shows the discard
    // dialog.
    picker.requireActivity().onBackPressedDispatcher.onBackPressed()
    ShadowLooper.idleMainLooper()
    assertEquals("Discard the changes to these times?", shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).title)
    clickInDialog("Discard")
    val selector = editor.viewModel.state.value.chunks.first { it.id == "rule-schedule-id" }.selector as ChunkSelectorType.Schedule
    // After the discard the editor is back on top, and its chunk keeps the any-time schedule it
    // had.
    assertTrue(editor.parentFragmentManager.primaryNavigationFragment === editor && selector.schedule.isAnyTime())
  }

  @Test
  fun theBatchLineSwitchesToRestoringAtTheTimesAndTheRuleStoresIt() {
    val picker = openPicker(batch = true)
    // Tapping the batch line switches its wording to restoring the batch at the given times.
    find(picker.requireView(), TextView::class.java, "batch during these hours")!!.performClick()
    ShadowLooper.idleMainLooper()
    assertTrue(find(picker.requireView(), TextView::class.java, "restore the batch at these times")!!.isShown)
    // The applied schedule carries restoreAtTime, so the rule stores the switch.
    assertTrue(addBlockAndApply(picker).schedule.restoreAtTime)
  }
}
