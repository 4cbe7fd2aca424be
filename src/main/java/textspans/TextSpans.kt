/*
 * Records the builder's length before appending, so every span covers exactly the new text; the
 * exclusive flags keep later appends outside them.
 */
package textspans

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Appends [text] covered by every span of [spans].
 */
fun SpannableStringBuilder.appendWithSpans(text: CharSequence, spans: List<Any>): SpannableStringBuilder {
  val start = length
  append(text)
  spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
  return this
}
