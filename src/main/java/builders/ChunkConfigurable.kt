/*
 * Defines an edit cycle: set loads a value, buildChunks shows its sentence, setChunkValue takes
 * each pick, and build runs once isComplete is true.
 */
package builders

import com.solvino.buzzkill.utils.sentences.SentenceChunk

/**
 * Something built by editing the chunks of a sentence: a rule, or a plugin's configuration.
 */
interface ChunkConfigurable<T> {
  /** The chunks of the sentence as it stands. */
  fun buildChunks(): List<SentenceChunk>

  /** Applies the value the user picked for [chunk]. */
  fun setChunkValue(chunk: SentenceChunk, value: Any?)

  /** Whether every required chunk has a value, so [build] may be called. */
  fun isComplete(): Boolean

  /**
   * Makes the value from the chunk values set so far.
   */
  fun build(): T

  /** Loads an existing value for editing. */
  fun set(built: T)
}
