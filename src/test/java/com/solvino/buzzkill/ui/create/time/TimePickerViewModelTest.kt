package com.solvino.buzzkill.ui.create.time

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.ui.create.StoredRules
import com.solvino.buzzkill.ui.create.sentences
import com.solvino.buzzkill.utils.TimeBlock
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class TimePickerViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Test
  fun weekdayBlocksBecomeTheRuleSchedule() {
    val editor = CreateViewModel(SavedStateHandle(), app, sentences(), StoredRules())
    editor.updateChunk(editor.state.value.chunks.first { it.id == "rule-filters-id" }, SentenceFilter.TIME)
    val chunk = editor.state.value.chunks.first { it.id == "rule-schedule-id" }
    val picker = TimePickerViewModel(SavedStateHandle(mapOf("chunk" to chunk)), app)
    picker.parentViewModel = editor

    val allDay = TimeSchedule().blocksFor(DayOfWeek.MONDAY).single()
    val evening = TimeBlock(LocalTime.of(18, 0), LocalTime.of(22, 0))
    picker.removeBlock(DayOfWeek.MONDAY, allDay)
    picker.addBlock(DayOfWeek.MONDAY, evening)
    assertEquals(listOf(evening), picker.state.value.models.first { it.day == DayOfWeek.MONDAY }.blocks)
    picker.applySchedule()

    val selector = editor.state.value.chunks.first { it.id == "rule-schedule-id" }.selector as ChunkSelectorType.Schedule
    assertEquals(listOf(evening), selector.schedule.blocksFor(DayOfWeek.MONDAY))
    assertEquals(listOf(allDay), selector.schedule.blocksFor(DayOfWeek.TUESDAY))
  }
}
