/*
 * Edits a speak setting as a list of sentence chunks. set() loads an existing SpeakConfiguration,
 * buildChunks() renders the current state, setChunkValue() writes a user's choice back by chunk
 * id, and build() packs both fields into a new SpeakConfiguration. Chunks built earlier do not
 * change when the fields do.
 */
package app.speak

import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.SpeakConfiguration
import com.solvino.buzzkill.data.model.SpeakConfiguration.SpeakLevel
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.ChunkType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import builders.ChunkConfigurable

/** Builder for text to speeches */
class SpeakChunkBuilder : ChunkConfigurable<SpeakConfiguration> {

  var speakLevel: SpeakLevel = SpeakLevel.TITLE
  var manualText: String? = null
  /**
   * These ids tie each chunk built below to its branch in setChunkValue; a chunk with any other id
   * is ignored there.
   */
  private val levelIdKey = "level-id"
  private val manualTextIdKey = "speak-manual-text-id"

  /**
   * Gives the display label for a level, used both for the current level's chunk text and for
   * every option in the selector.
   */
  private fun SpeakLevel.levelLabel() = when (this) {
    SpeakLevel.NOTIFICATION -> StringHolder(R.string.the_notification)
    SpeakLevel.TITLE -> StringHolder(R.string.the_title)
    SpeakLevel.DESCRIPTION -> StringHolder(R.string.the_description)
    SpeakLevel.MANUAL -> StringHolder(R.string.this_phrase)
  }

  override fun buildChunks(): List<SentenceChunk> {
    return mutableListOf<SentenceChunk>().apply {
      add(
        SentenceChunk(
          id = levelIdKey,
          type = ChunkType.JUST_PARAM,
          text = speakLevel.levelLabel(),
          selector = ChunkSelectorType.Options(
            listOf(SpeakLevel.NOTIFICATION, SpeakLevel.TITLE, SpeakLevel.DESCRIPTION, SpeakLevel.MANUAL).map {
              ChunkSelectorType.Options.Option(it.levelLabel(), it)
            }
          ),
          nextMustFollow = false
        )
      )

      // With speakLevel TITLE the list holds one chunk; with MANUAL it holds two, the second
      // carrying the phrase.
      if (speakLevel == SpeakLevel.MANUAL) {
        add(
          SentenceChunk(
            id = manualTextIdKey,
            type = ChunkType.JUST_PARAM,
            text = if (!manualText.isNullOrEmpty()) {
              StringHolder("\"$manualText\"")
            } else StringHolder(R.string.enter_phrase),
            selector = ChunkSelectorType.Text(manualText ?: ""),
            nextMustFollow = !manualText.isNullOrBlank()
          )
        )
      }
    }
  }

  override fun setChunkValue(chunk: SentenceChunk, data: Any?) {
    when (chunk.id) {
      // The cast throws ClassCastException unless data is a SpeakLevel. Switching away from MANUAL
      // leaves manualText as it was, so build() still carries it.
      levelIdKey -> speakLevel = data as SpeakLevel
      manualTextIdKey -> manualText = data as String
    }
  }

  override fun build(): SpeakConfiguration {
    return SpeakConfiguration(speakLevel, manualText)
  }

  override fun isComplete(): Boolean {
    // Any non-manual level is complete. MANUAL with manualText null or "" is incomplete, while
    // MANUAL with "hi" is complete.
    return speakLevel != SpeakLevel.MANUAL || !manualText.isNullOrEmpty()
  }

  override fun set(command: SpeakConfiguration) {
    speakLevel = command.speakLevel
    manualText = command.manualText
  }
}
