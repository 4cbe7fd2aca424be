/*
 * Acts as a (LocalTime) -> Unit callback: stores the picked time on the dialog, then calls
 * refresh.
 */
package com.solvino.buzzkill.ui.components

import org.threeten.bp.LocalTime

class SingleTimePickerListener(private val dialog: SingleTimePickerInputDialog) : (LocalTime) -> Unit {
  override fun invoke(time: LocalTime) {
    dialog.time = time
    dialog.refresh()
  }
}
