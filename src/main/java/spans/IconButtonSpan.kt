/*
 * A text span that replaces its characters with a filled circle holding a tinted icon, sized from
 * the text size.
 */
package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws its text as a round button: a circle of [color] with [drawable] tinted [tint] inside.
 */
class IconButtonSpan(
  private val color: Int,
  private val tint: Int,
  private val drawable: Drawable,
) : ReplacementSpan() {

  /**
   * The width is 1.5 times the text size, so 40 px text gives 60. fm is left untouched, so the
   * line height comes from the surrounding text.
   */
  override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
    (paint.textSize * 1.5f).roundToInt()

  override fun draw(
    canvas: Canvas,
    text: CharSequence?,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint,
  ) {
    val size = paint.textSize * 1.5f
    val radius = size / 2
    val centerX = x + radius
    val centerY = (top + bottom) / 2f
    // Saves and restores the paint colour, because the same Paint draws the text that follows this
    // span.
    val oldColor = paint.color
    paint.color = color
    canvas.drawCircle(centerX, centerY, radius, paint)
    paint.color = oldColor
    // An inset of half the radius leaves the icon half the circle's width: a radius of 30 gives a
    // 30 px square.
    val inset = (radius / 2).roundToInt()
    drawable.setBounds(
      (centerX - radius).roundToInt() + inset,
      (centerY - radius).roundToInt() + inset,
      (centerX + radius).roundToInt() - inset,
      (centerY + radius).roundToInt() - inset,
    )
    // SRC_IN keeps the drawable's alpha but paints all its pixels in the tint. The filter and
    // bounds are set on the shared drawable on every draw.
    drawable.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
    drawable.draw(canvas)
  }
}
