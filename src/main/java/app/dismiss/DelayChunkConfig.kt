/*
 * Edits a dismiss delay as a row of sentence chunks, with the delay field as the only state the
 * methods share. set loads the delay from a DismissConfiguration, and setChunkValue changes it as
 * chunks are picked. buildChunks shows the current value, and build wraps it into a new
 * configuration. A zero delay means the immediate option.
 */
package app.dismiss

import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.DismissConfiguration
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.ChunkType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import org.threeten.bp.Duration
import builders.ChunkConfigurable
import ya.Dicj.XYpcblUG

class DelayChunkConfig(
  val durationFormatter: TextFormatter
) : ChunkConfigurable<DismissConfiguration> {
  /**
   * Zero selects the immediate wording; any nonzero value also adds the duration chunk in
   * buildChunks.
   */
  var delay: Duration = Duration.ZERO
  val delayId = "delay-id"
  val immediateOptionValue: String = XYpcblUG.mJgzLsddKWzBtTQ
  val afterOptionValue = "delay"
  override fun isComplete() = true

  /**
   * immediately / after - duration
   */
  override fun buildChunks() = mutableListOf<SentenceChunk>().apply {
    add(SentenceChunk(
      id = "option-id",
      type = ChunkType.JUST_PARAM,
      text = StringHolder(if (delay.isZero) R.string.immediately else R.string.after),
      selector = ChunkSelectorType.Options(
        options = listOf(
          ChunkSelectorType.Options.Option(
            text = StringHolder(R.string.immediately),
            value = immediateOptionValue
          ),
          ChunkSelectorType.Options.Option(
            text = StringHolder(R.string.after),
            value = afterOptionValue
          )
        )
      )
    ))
    // For example, after the "after" option is picked, the delay is five minutes, so this second
    // chunk appears and shows that duration.
    if (!delay.isZero) {
      add(
        SentenceChunk(
          id = delayId,
          type = ChunkType.JUST_PARAM,
          text = StringHolder(durationFormatter.formatDuration(delay)),
          selector = ChunkSelectorType.Duration(delay)
        )
      )
    }
  }

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    when (chunk.id) {
      "option-id" -> {
        // Any value other than immediateOptionValue, null included, counts as "after" and resets
        // the delay to five minutes, so picking "after" again drops a custom duration such as 20
        // minutes.
        delay = if (value == immediateOptionValue) Duration.ZERO else Duration.ofMinutes(5)
      }
      delayId -> {
        // Throws if value is null or not a Duration; ids that match neither branch are ignored.
        delay = value as Duration
      }
    }
  }

  override fun set(value: DismissConfiguration) {
    // Only the delay is read from it.
    delay = value.delay
  }

  override fun build() = DismissConfiguration(
    delay
  )
}
