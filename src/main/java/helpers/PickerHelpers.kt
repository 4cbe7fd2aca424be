/*
 * Collects small picker helpers: a language-tag value, a one-shot value with a time limit, bold
 * tagged text for titles, and colour measures for app icons. dominantColor and brightness can be
 * chained to judge how light an icon's main colour is.
 */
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
    // elapsedRealtime is monotonic, so changing the wall clock neither shortens nor stretches the
    // lifetime.
    setAt = SystemClock.elapsedRealtime()
  }

  fun get(): T? {
    // The limit is inclusive: with 1000 ms, a value set at 5000 is returned at 6000 but not at
    // 6001.
    val current = value.takeIf { SystemClock.elapsedRealtime() - setAt <= lifetimeMillis }
    // Cleared even when expired, so a second get returns null.
    value = null
    return current
  }
}

/** Appends [text] highlighted (bold), tagged with [tag], as the tappable part of a title. */
fun SpannableStringBuilder.appendHighlighted(context: Context, tag: Any, text: String): SpannableStringBuilder =
  appendWithSpans(text, listOf(tag, StyleSpan(Typeface.BOLD)))

/** The most frequent opaque colour of [drawable], drawn small; 0 when it has none. */
fun dominantColor(drawable: android.graphics.drawable.Drawable): Int {
  // 24×24 limits the count to 576 pixels.
  val bitmap = android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888)
  val canvas = android.graphics.Canvas(bitmap)
  val bounds = android.graphics.Rect(drawable.bounds)
  drawable.setBounds(0, 0, 24, 24)
  drawable.draw(canvas)
  // Restores the caller's bounds after drawing.
  drawable.bounds = bounds
  val pixels = IntArray(24 * 24)
  bitmap.getPixels(pixels, 0, 24, 0, 0, 24, 24)
  // Pixels with any transparency are skipped, so a fully transparent icon yields 0. On a tie, the
  // colour met first wins.
  return pixels.filter { android.graphics.Color.alpha(it) == 255 }.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: 0
}

/** Perceived brightness of [color], 0 (black) to 255 (white). */
fun brightness(color: Int): Double {
  val r = android.graphics.Color.red(color).toDouble()
  val g = android.graphics.Color.green(color).toDouble()
  val b = android.graphics.Color.blue(color).toDouble()
  // Weighted RGB: white gives sqrt(1.0×255²) = 255, and pure red gives sqrt(0.299)×255 ≈ 139.
  return Math.sqrt(0.299 * r * r + 0.587 * g * g + 0.114 * b * b)
}
