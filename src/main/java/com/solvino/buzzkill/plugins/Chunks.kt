/*
 * Builds the sentence chunks that plugin builders show: each helper pairs the text shown for a
 * parameter with the selector that edits it. Text chunks wrap non-empty text in double quotes.
 */
package com.solvino.buzzkill.plugins

import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.ChunkType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import org.threeten.bp.Duration

/** "5 minutes", "1 hour", "30 seconds": the largest whole unit of [duration]. */
fun durationText(duration: Duration): StringHolder = when {
  // Hours are used only when the duration divides evenly: 7200 s gives 2 hours, while 5400 s falls
  // through to 90 minutes.
  duration.seconds >= 3600 && duration.seconds % 3600 == 0L -> StringHolder(R.plurals.plugin_x_hours, duration.toHours())
  // 90 s is not a whole minute, so it reads 90 seconds. Nanoseconds are ignored. Zero and negative
  // durations also land on seconds; only durationChunk turns zero into immediately.
  duration.seconds >= 60 && duration.seconds % 60 == 0L -> StringHolder(R.plurals.plugin_x_minutes, duration.toMinutes())
  else -> StringHolder(R.plurals.plugin_x_seconds, duration.seconds)
}

/** A chunk edited with the duration input; no duration reads "immediately". */
fun durationChunk(id: String, duration: Duration) = SentenceChunk(
  id, ChunkType.JUST_PARAM, if (duration.isZero) StringHolder(R.string.immediately) else durationText(duration),
  ChunkSelectorType.Duration(duration),
)

/** A chunk edited by picking one of [options] (label to value); [selected] is shown, [value] is the chunk's value now. */
fun optionsChunk(id: String, selected: StringHolder, options: List<Pair<StringHolder, Any?>>, value: Any? = null) =
  SentenceChunk(
    id, ChunkType.JUST_PARAM, selected,
    ChunkSelectorType.Options(options.map { ChunkSelectorType.Options.Option(it.first, it.second) }, value),
  )

/** A chunk edited with the text input; [prompt] is shown while the text is empty. */
fun textChunk(id: String, text: String, prompt: Int) = SentenceChunk(
  id, ChunkType.JUST_PARAM, if (text.isEmpty()) StringHolder(prompt) else StringHolder("\"$text\""),
  ChunkSelectorType.Text(text),
)
