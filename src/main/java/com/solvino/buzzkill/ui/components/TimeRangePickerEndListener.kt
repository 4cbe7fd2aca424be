/*
 * Callback for the range's end: sets only the dialog's end, then calls refresh.
 */
package com.solvino.buzzkill.ui.components

import org.threeten.bp.LocalTime

class TimeRangePickerEndListener(private val dialog: TimeRangePickerInputDialog) : (LocalTime) -> Unit {
  override fun invoke(time: LocalTime) {
    dialog.end = time
    dialog.refresh()
  }
}
