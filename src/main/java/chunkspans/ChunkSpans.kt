/*
 * Builds spannable text for sentences: appendChunk tags appended text with a TagSpan plus the
 * styles from chunkSpans, and appendIcon inserts a drawable as an image span.
 */
package chunkspans

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import spans.TagSpan
import textspans.appendWithSpans

/**
 * Appends the [text] of [chunk], tagged with the chunk. In the editable form ([editable]) the text
 * is bold, to show it can be picked; a [missing] value is underlined.
 */
fun SpannableStringBuilder.appendChunk(
  context: Context,
  chunk: SentenceChunk,
  text: String,
  editable: Boolean,
  missing: Boolean,
): SpannableStringBuilder = appendWithSpans(text, chunkSpans(TagSpan(chunk), editable, missing))

/** The spans of a chunk's text: [tag], bold in the editable form ([editable]), underlined when [missing]. */
fun chunkSpans(tag: Any, editable: Boolean, missing: Boolean): List<Any> = listOfNotNull(
  tag,
  if (editable) StyleSpan(Typeface.BOLD) else null,
  if (missing) UnderlineSpan() else null,
)

/**
 * Appends [drawable] as an icon of about the text's height, followed by a space.
 */
fun SpannableStringBuilder.appendIcon(context: Context, drawable: Drawable): SpannableStringBuilder {
  // 18 dp in pixels, truncated; for example a density of 2.0 gives 36 by 36 pixel bounds.
  val size = (18 * context.resources.displayMetrics.density).toInt()
  drawable.setBounds(0, 0, size, size)
  val start = length
  // This placeholder character is what the image span replaces with the drawable.
  append(" ")
  // The span covers only the first space, from start to the length after it; EXCLUSIVE_EXCLUSIVE
  // keeps text added at either end out of the span.
  setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  // The trailing space stays plain text and separates the icon from what follows.
  append(" ")
  return this
}
