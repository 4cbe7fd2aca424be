/*
 * Callback for the range's start: sets only the dialog's start, then calls refresh afterwards.
 */
package com.solvino.buzzkill.ui.components

import org.threeten.bp.LocalTime

class TimeRangePickerStartListener(private val dialog: TimeRangePickerInputDialog) : (LocalTime) -> Unit {
  override fun invoke(time: LocalTime) {
    dialog.start = time
    dialog.refresh()
  }
}
