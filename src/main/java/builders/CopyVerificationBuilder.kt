/*
 * Holds one flag edited through a single options chunk: buildChunks labels the chunk with the
 * current choice, setChunkValue stores the picked Boolean, and build wraps the flag in a
 * configuration.
 */
package builders

import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.CopyVerificationConfiguration
import com.solvino.buzzkill.plugins.optionsChunk
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.SentenceChunk

/** "and dismiss it / and keep it": what happens to the notification once its code is copied. */
class CopyVerificationBuilder : ChunkConfigurable<CopyVerificationConfiguration> {
  /**
   * False by default, so a new configuration shows the dismiss label.
   */
  var keepNotification = false

  private fun label(keep: Boolean) = StringHolder(if (keep) R.string.plugin_and_keep_it else R.string.plugin_and_dismiss_it)

  override fun buildChunks(): List<SentenceChunk> = listOf(
    optionsChunk("keep-id", label(keepNotification), listOf(label(false) to false, label(true) to true)),
  )

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    // Other chunk ids are ignored; a null or non-Boolean value makes the cast throw.
    if (chunk.id == "keep-id") keepNotification = value as Boolean
  }

  /**
   * Always complete, since the flag starts with a default.
   */
  override fun isComplete() = true

  override fun build() = CopyVerificationConfiguration(keepNotification)

  override fun set(built: CopyVerificationConfiguration) {
    keepNotification = built.keepNotification
  }
}
