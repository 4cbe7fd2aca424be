package models

import com.solvino.buzzkill.utils.TimeBlock
import org.threeten.bp.DayOfWeek

/** One weekday row of the time picker, with its blocks. */
data class DayModel(@JvmField val day: DayOfWeek, @JvmField val blocks: List<TimeBlock>)
