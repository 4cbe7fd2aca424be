/*
 * Holds the time picker's screen state, which the fragment binds and the Epoxy controller turns
 * into rows, along with batch wording that is either absent or a styled SpannableString.
 */
package com.solvino.buzzkill.ui.create.time

import android.text.SpannableString
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import models.DayModel

/** What the time picker shows: a row per weekday with its blocks, its title and batch wording. */
data class TimePickerState(
  @JvmField val chunk: SentenceChunk,
  @JvmField val title: StringHolder,
  @JvmField val models: List<DayModel>,
  @JvmField val batchModeTitle: BatchTitle,
)

/** The batch wording of the picker: none, or the text to show. */
sealed class BatchTitle {
  object None : BatchTitle()

  data class Text(@JvmField val text: SpannableString) : BatchTitle()
}
