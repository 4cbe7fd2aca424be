@file:JvmName("ContextUtils")

package app.util.ext

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import app.core.ui.components.spans.ChunkSpan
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
): SpannableStringBuilder = appendWithSpans(
  text,
  listOfNotNull(
    ChunkSpan(chunk),
    if (editable) StyleSpan(Typeface.BOLD) else null,
    if (missing) UnderlineSpan() else null,
  ),
)
