/*
 * Turns the time picker state into one Epoxy row per weekday and sends the rows' touches back to
 * the view model. Each row has a stable id taken from its day and uses this controller as its
 * TimePickerView listener. When a block is tapped or a new one is asked for, the day is found by
 * walking up from the touched view to the row's binding. viewModel must be set before any row is
 * touched.
 */
package com.solvino.buzzkill.ui.create.time

import android.view.View
import androidx.databinding.ViewDataBinding
import app.component.TimePickerBindingModel
import app.databinding.TimePickerBinding
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.solvino.buzzkill.components.TimePickerView
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.TimeBlock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * The time picker's weekday rows (row_time_picker): the day, its blocks on a 24-hour bar and an add
 * button. A tap on an empty part of the bar or on the button asks for a new block, a tap on a block
 * edits it.
 */
class TimePickerEpoxyController(private val textFormatter: TextFormatter) :
  TypedEpoxyController<TimePickerState>(), TimePickerView.TimePickerListener {

  lateinit var viewModel: TimePickerViewModel

  override fun buildModels(state: TimePickerState) {
    state.models.forEach { model ->
      TimePickerBindingModel().apply {
        // DayOfWeek values run from 1 for Monday to 7, so each day has its own id and Epoxy keeps
        // that row across rebuilds.
        id(model.day.value.toLong())
        dayOfWeek = model.day
        title = model.day.getDisplayName(TextStyle.FULL, Locale.getDefault())
        blocks = model.blocks
        optionsClickListener = WrappedEpoxyModelClickListener(OnModelClickListener<TimePickerBindingModel, Any> { row, _, _, _ ->
          handleDayClick(this@TimePickerEpoxyController, row.dayOfWeek)
        })
        listener = this@TimePickerEpoxyController
      }.addTo(this)
    }
  }

  override fun onCreateNew(timePickerView: TimePickerView) = viewModel.createBlock(dayOf(timePickerView))

  override fun onSelectedBlock(timePickerView: TimePickerView, timeBlock: TimeBlock) =
    viewModel.editBlock(dayOf(timePickerView), timeBlock)

  /** The day of the row that holds [view]: the payload of the row's binding. */
  private fun dayOf(view: View): DayOfWeek {
    // The view must sit inside a bound row; the walk stops at the nearest ancestor with a binding,
    // and that binding's data holds the day.
    var row = view
    while (ViewDataBinding.getBinding(row) == null) row = row.parent as View
    return (ViewDataBinding.getBinding(row) as TimePickerBinding).data as DayOfWeek
  }

  companion object {
    @JvmStatic
    fun handleDayClick(controller: TimePickerEpoxyController, day: DayOfWeek) = controller.viewModel.createBlock(day)
  }
}
