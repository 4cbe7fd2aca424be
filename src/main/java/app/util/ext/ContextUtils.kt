@file:JvmName("ContextUtils")

package app.util.ext

import android.content.Context
import android.text.SpannableStringBuilder
import app.core.ui.components.spans.ChunkSpan
import chunkspans.chunkSpans
import textspans.appendWithSpans

/**
 * Appends [text] as a tappable chunk tagged with [chunk] (a [ChunkSpan]). In the editable form
 * ([editable]) the text is bold; a [missing] value is underlined.
 */
fun SpannableStringBuilder.appendChunk(
  context: Context,
  chunk: Any,
  text: String,
  editable: Boolean,
  missing: Boolean,
): SpannableStringBuilder = appendWithSpans(text, chunkSpans(ChunkSpan(chunk), editable, missing))
