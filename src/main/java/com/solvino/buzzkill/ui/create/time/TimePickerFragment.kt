package com.solvino.buzzkill.ui.create.time

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.create.editorViewModel
import com.solvino.buzzkill.ui.create.renderWhileStarted
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.TimeBlock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * The weekly schedule of a rule: a row per weekday with its time blocks. Tapping a day adds a
 * block (start, then end), a long press on a block removes it; the button applies the schedule.
 */
open class TimePickerFragment : Fragment() {

  open val viewModel: TimePickerViewModel by viewModels()

  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
      requireActivity(), super.defaultViewModelProviderFactory)

  lateinit var title: TextView
  lateinit var days: LinearLayout

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(R.layout.fragment_time_picker, container, false) as ViewGroup
    val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
    title = TextView(requireContext()).apply { textSize = 20f }
    days = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
    val apply = Button(requireContext()).apply { setText(R.string.picker_confirm) }
    listOf(title, days, apply).forEach(column::addView)
    root.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    apply.setOnClickListener { viewModel.applySchedule() }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.parentViewModel = editorViewModel()
    renderWhileStarted(viewModel.state) { state ->
      title.text = state.title.resolve(requireContext())
      days.removeAllViews()
      state.models.forEach { model ->
        val row = LinearLayout(requireContext())
        row.addView(TextView(requireContext()).apply {
          text = model.day.getDisplayName(TextStyle.SHORT, Locale.getDefault())
          setOnClickListener { askBlock(model.day) }
        })
        model.blocks.forEach { block ->
          row.addView(TextView(requireContext()).apply {
            text = "  " + TextFormatter.formatTime(block.start) + "–" + TextFormatter.formatTime(block.end)
            setOnLongClickListener { viewModel.removeBlock(model.day, block); true }
          })
        }
        days.addView(row)
      }
    }
    renderWhileStarted(viewModel.events) { if (it is TimePickerEvent.Close) findNavController().navigateUp() }
  }

  private fun askBlock(day: DayOfWeek) {
    askTime(LocalTime.of(8, 0)) { start ->
      askTime(LocalTime.of(18, 0)) { end -> viewModel.addBlock(day, TimeBlock(start, end)) }
    }
  }

  private fun askTime(initial: LocalTime, picked: (LocalTime) -> Unit) {
    TimePickerDialog(requireContext(), { _, hour, minute -> picked(LocalTime.of(hour, minute)) }, initial.hour, initial.minute, true).show()
  }
}
