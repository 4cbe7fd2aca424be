/*
 * Lets a span paint its own box behind its text, one call per covered line.
 */
package app.shared.core.ui.spans

import android.graphics.Canvas

/** A span that paints the box behind its text; the text view calls [draw] once per line it covers. */
interface BackgroundSpan {
  fun draw(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int)
}
