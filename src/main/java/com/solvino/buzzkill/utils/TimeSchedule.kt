/*
 * Models a week of time blocks as an immutable map from each day to its list of blocks; every edit
 * returns a copy. addBlock and removeBlock change one day's list, the is-checks classify the whole
 * week, and normalized splits overnight blocks so that every block lies inside one day.
 */
package com.solvino.buzzkill.utils

import kotlinx.serialization.Serializable
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime

/**
 * The times of the week a rule is active: for each day, its blocks. Stored as
 * `{"days": {"MONDAY": [{"start": .., "end": ..}], ...}}`. A new schedule covers every whole day,
 * which reads as "at any time"; a schedule with no block at all is "never".
 */
@Serializable
data class TimeSchedule(
  val days: Map<DayOfWeek, List<TimeBlock>> = DayOfWeek.values().associateWith { listOf(TimeBlock(DAY_START, DAY_END)) },
  val restoreAtTime: Boolean = false,
) {
  /** The blocks by day, as the matcher reads them. */
  val blocks: Map<DayOfWeek, List<TimeBlock>> get() = days

  // A day missing from the map reads as having no blocks.
  fun blocksFor(day: DayOfWeek): List<TimeBlock> = days[day].orEmpty()

  /** Every day of the week is covered by one whole-day block. */
  fun isAnyTime(): Boolean = DayOfWeek.values().all { day ->
    val blocks = blocksFor(day)
    // Requires exactly one block from DAY_START to DAY_END: two blocks, 00:00–12:00 and
    // 12:00–23:59:59, do not count.
    blocks.size == 1 && blocks[0].start == DAY_START && blocks[0].end == DAY_END
  }

  fun isAny(): Boolean = isAnyTime()

  fun isAllDay(): Boolean = isAnyTime()

  /** No day has any block. */
  fun isNever(): Boolean = days.values.all { it.isEmpty() }

  /** A block added to "at any time" narrows it: the schedule then holds that block alone. */
  fun addBlock(day: DayOfWeek, block: TimeBlock): TimeSchedule =
    if (isAnyTime()) copy(days = DayOfWeek.values().associateWith { emptyList<TimeBlock>() }).addBlock(day, block)
    else copy(days = days + (day to blocksFor(day) + block))

  // Removes only the first equal block. Removing a day's last block leaves that day empty, and
  // once every day is empty the schedule is "never".
  fun removeBlock(day: DayOfWeek, block: TimeBlock): TimeSchedule =
    copy(days = days + (day to blocksFor(day) - block))

  /**
   * The same schedule with every block that runs past midnight split in two: its day up to
   * [DAY_END], and the next day from [DAY_START]. Blocks of each day are sorted by start.
   */
  fun normalized(): TimeSchedule {
    val result = mutableMapOf<DayOfWeek, MutableList<TimeBlock>>()
    days.forEach { (day, blocks) ->
      blocks.forEach { block ->
        if (block.end < block.start) {
          // For example, FRIDAY 22:00–06:00 becomes FRIDAY 22:00–23:59:59 and SATURDAY
          // 00:00–06:00. A SUNDAY block wraps to MONDAY.
          result.getOrPut(day) { mutableListOf() } += TimeBlock(block.start, DAY_END)
          result.getOrPut(day.plus(1)) { mutableListOf() } += TimeBlock(DAY_START, block.end)
        } else {
          result.getOrPut(day) { mutableListOf() } += block
        }
      }
    }
    // Days without blocks are absent from the result, and overlapping blocks are neither merged
    // nor removed.
    return copy(days = result.mapValues { (_, blocks) -> blocks.sortedBy { it.start } })
  }

  companion object {
    @JvmField
    val DAY_START: LocalTime = LocalTime.MIDNIGHT

    /**
     * A whole day ends at 23:59:59, so a block ending at 23:59 is not a whole-day block.
     */
    @JvmField
    val DAY_END: LocalTime = LocalTime.of(23, 59, 59)
  }
}
