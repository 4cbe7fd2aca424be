package helpers

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import textspans.appendWithSpans

/** A language by its IETF tag. */
data class Language(val languageTag: String)

/**
 * A value that is forgotten [lifetimeMillis] after it was set, and once it is read: [get] hands it
 * out a single time.
 */
class ExpiringValue<T>(private val lifetimeMillis: Long) {
  private var value: T? = null
  private var setAt = 0L

  fun set(value: T?) {
    this.value = value
    setAt = SystemClock.elapsedRealtime()
  }

  fun get(): T? {
    val current = value.takeIf { SystemClock.elapsedRealtime() - setAt <= lifetimeMillis }
    value = null
    return current
  }
}

/** Appends [text] highlighted (bold), tagged with [tag], as the tappable part of a title. */
fun SpannableStringBuilder.appendHighlighted(context: Context, tag: Any, text: String): SpannableStringBuilder =
  appendWithSpans(text, listOf(tag, StyleSpan(Typeface.BOLD)))
