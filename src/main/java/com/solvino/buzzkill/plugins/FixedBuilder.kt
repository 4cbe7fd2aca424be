/*
 * Adapts a factory to ChunkConfigurable for configurations with nothing to edit: it has no chunks,
 * ignores edits and set, is always complete, and each build calls create for a new value.
 */
package com.solvino.buzzkill.plugins

import builders.ChunkConfigurable
import com.solvino.buzzkill.utils.sentences.SentenceChunk

/** Builder of a configuration without settings: the action's name is its whole sentence. */
class FixedBuilder<T>(private val create: () -> T) : ChunkConfigurable<T> {
  override fun buildChunks(): List<SentenceChunk> = emptyList()

  override fun setChunkValue(chunk: SentenceChunk, value: Any?) = Unit

  override fun isComplete(): Boolean = true

  override fun build(): T = create()

  override fun set(built: T) = Unit
}
