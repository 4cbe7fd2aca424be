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
import com.solvino.buzzkill.components.TimePickerView
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.utils.TimeBlock
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class TimePickerFragmentTest {
  private fun <T : View> find(view: View, type: Class<T>, text: String? = null): T? {
    if (type.isInstance(view) && (text == null || (view as TextView).text.toString() == text)) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, text)?.let { return it }
    return null
  }

  private fun clickInDialog(text: String) {
    find(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java, text)!!.performClick()
    ShadowLooper.idleMainLooper()
  }

  private lateinit var editor: CreateFragment

  /** The time picker of a new rule's time filter, opened from the editor. */
  private fun openPicker(): TimePickerFragment {
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.createFragment)
    ShadowLooper.idleMainLooper()
    editor = host.childFragmentManager.primaryNavigationFragment as CreateFragment
    editor.viewModel.updateChunk(editor.viewModel.state.value.chunks.first { it.id == "rule-filters-id" }, SentenceFilter.TIME)
    editor.viewModel.onChunkClicked(editor.viewModel.state.value.chunks.first { it.id == "rule-schedule-id" })
    ShadowLooper.idleMainLooper()
    return host.childFragmentManager.primaryNavigationFragment as TimePickerFragment
  }

  private fun addBlockAndApply(picker: TimePickerFragment): ChunkSelectorType.Schedule {
    // Add opens a new block of the day, 08:00 to 18:00 until changed.
    find(picker.requireView(), TextView::class.java, "Add")!!.performClick()
    ShadowLooper.idleMainLooper()
    clickInDialog("Save block")
    picker.binding.actionButton.performClick()
    ShadowLooper.idleMainLooper()
    return editor.viewModel.state.value.chunks.first { it.id == "rule-schedule-id" }.selector as ChunkSelectorType.Schedule
  }

  @Test
  fun blocksRemovedAndAddedInThePickerBecomeTheRuleSchedule() {
    val picker = openPicker()
    val day = picker.viewModel.state.value.models.first().day

    // A tap on the first day's whole-day block opens it for editing; delete removes it.
    val bar = find(picker.requireView(), TimePickerView::class.java)!!
    val now = SystemClock.uptimeMillis()
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    ShadowLooper.idleMainLooper()
    clickInDialog("Delete block")

    val selector = addBlockAndApply(picker)
    assertEquals(listOf(TimeBlock(LocalTime.of(8, 0), LocalTime.of(18, 0))), selector.schedule.blocksFor(day))
  }

  @Test
  fun aBlockAddedToAnyTimeNarrowsItToThatBlock() {
    val picker = openPicker()
    val day = picker.viewModel.state.value.models.first().day

    val schedule = addBlockAndApply(picker).schedule
    assertEquals(mapOf(day to listOf(TimeBlock(LocalTime.of(8, 0), LocalTime.of(18, 0)))), schedule.days.filterValues { it.isNotEmpty() })
  }
}
