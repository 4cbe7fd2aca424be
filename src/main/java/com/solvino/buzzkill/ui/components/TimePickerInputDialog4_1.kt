/*
 * A (LocalTime) -> Unit callback that stores the given time in state.startTime, then calls refresh
 * so that refresh sees it.
 */
package com.solvino.buzzkill.ui.components

import com.solvino.buzzkill.components.TimePickerInputDialog
import org.threeten.bp.LocalTime

internal class TimePickerInputDialog4_1(
    val state: TimePickerInputDialog
) : (LocalTime) -> Unit {
    override operator fun invoke(it: LocalTime) {
        state.startTime = it
        state.refresh()
    }
}
