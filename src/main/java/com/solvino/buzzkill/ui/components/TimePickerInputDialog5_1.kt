/*
 * A (LocalTime) -> Unit callback that stores the given time in state.endTime, then calls refresh
 * so that refresh sees it.
 */
package com.solvino.buzzkill.ui.components

import com.solvino.buzzkill.components.TimePickerInputDialog
import org.threeten.bp.LocalTime

internal class TimePickerInputDialog5_1(
    val state: TimePickerInputDialog
) : (LocalTime) -> Unit {
    override operator fun invoke(it: LocalTime) {
        state.endTime = it
        state.refresh()
    }
}
