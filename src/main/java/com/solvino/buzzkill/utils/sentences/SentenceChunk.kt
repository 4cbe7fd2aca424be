package com.solvino.buzzkill.utils.sentences

import com.solvino.buzzkill.utils.holder.StringHolder
import java.io.Serializable

/**
 * One piece of a rule sentence. [selector] says which picker edits it (none for plain text).
 * A chunk with [nextMustFollow] unset is hidden from the compact sentence; [eligibleForDeletion]
 * marks an optional part the user may remove. Serializable, as it travels in navigation
 * arguments.
 */
data class SentenceChunk(
  @JvmField val id: String,
  @JvmField val type: ChunkType,
  @JvmField val text: StringHolder,
  @JvmField val selector: ChunkSelectorType?,
  @JvmField val eligibleForDeletion: Boolean = false,
  @JvmField val nextMustFollow: Boolean = true,
) : Serializable
