/*
 * Wraps an alert dialog for editing a start and end time. Tapping either field opens the platform
 * time picker, and the picked value goes to a callback built on this dialog. refresh writes both
 * times back through timeFormatter. Callers set the times with setBlock or rely on show's
 * defaults, and must assign listener before Delete is tapped.
 */
package com.solvino.buzzkill.components

import android.app.Activity
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import app.home.ui.ClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.components.TimePickerInputDialog4_1
import com.solvino.buzzkill.ui.components.TimePickerInputDialog5_1
import com.solvino.buzzkill.utils.TimeBlock
import org.threeten.bp.LocalTime

/**
 * Display a dialog to create/edit a [TimeBlock].
 */
class TimePickerInputDialog(
  private val activity: Activity,
  private val timeFormatter: (LocalTime) -> String
) {
  private val root = activity.layoutInflater.inflate(R.layout.component_time_input_dialog, null)
  private val startInput = root.requireViewById<TextView>(R.id.startInput)
  private val endInput = root.requireViewById<TextView>(R.id.endInput)
  @JvmField val dialog = MaterialAlertDialogBuilder(activity)
    .setView(root)
    .create()
  lateinit var listener: Listener
  /**
   * Filled by setBlock or by show's defaults. The field click handlers read these, so the dialog
   * must not be shown before one of those has run.
   */
  lateinit var startTime: LocalTime
  lateinit var endTime: LocalTime

  init {
    root.requireViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
    root.requireViewById<View>(R.id.done).setOnClickListener(ClickHandler(3, this))
    root.requireViewById<View>(R.id.delete).setOnClickListener {
      listener.onDelete()
      dialog.dismiss()
    }

    startInput.setOnClickListener {
      showTimePicker(startTime, TimePickerInputDialog4_1(this))
    }
    endInput.setOnClickListener {
      showTimePicker(endTime, TimePickerInputDialog5_1(this))
    }
  }

  /**
   * Set the starting values from [block]. If [canBeDeleted] is true then the
   * delete button will be shown.
   */
  fun setBlock(block: TimeBlock, canBeDeleted: Boolean): TimePickerInputDialog {
    startTime = block.start
    endTime = block.end
    // This only ever makes the delete button visible and never hides it, so a reused instance
    // keeps it shown even if canBeDeleted is false.
    if (canBeDeleted) root.requireViewById<View>(R.id.delete).visibility = View.VISIBLE
    return this
  }

  fun show() {
    // Defaults fill only unset times, so times from setBlock are kept; with no block, the fields
    // show 08:00 and 18:00 as formatted.
    if (!::startTime.isInitialized) {
      startTime = LocalTime.of(8, 0)
    }
    if (!::endTime.isInitialized) {
      endTime = LocalTime.of(18, 0)
    }
    refresh()
    dialog.show()
  }

  interface Listener {
    /**
     * Called when the user saves their changes.
     */
    fun onSave(time: TimeBlock)

    /**
     * Called when the user deletes the entry.
     */
    fun onDelete()
  }

  fun refresh() {
    startInput.text = timeFormatter.invoke(startTime)
    endInput.text = timeFormatter.invoke(endTime)
  }

  private fun showTimePicker(time: LocalTime, onTimeSet: (LocalTime) -> Unit) {
    // Seeds the picker with the current time and follows the device's 12/24-hour setting. The
    // chosen hour and minute become a LocalTime with zero seconds.
    TimePickerDialog(
      activity,
      { _, hour, minute ->
        onTimeSet.invoke(LocalTime.of(hour, minute))
      },
      time.hour,
      time.minute,
      DateFormat.is24HourFormat(activity)
    ).show()
  }
}
