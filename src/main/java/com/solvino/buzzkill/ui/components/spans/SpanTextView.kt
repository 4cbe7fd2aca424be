/*
 * Draws box spans inside a text view's text. After the normal text drawing, onDraw shifts the
 * canvas into layout coordinates and passes each box span to drawSpans, which turns the span's
 * character range into one rectangle per covered line. getLineTopOffset and getLineBottomOffset
 * give the line edges with font padding and added line spacing trimmed, so the boxes fit the glyph
 * rows.
 */
package com.solvino.buzzkill.ui.components.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import movement.SpanMovementMethod
import boxspan.BoxSpan

/**
 * Text view that draws its box spans itself, one rectangle per line the span covers.
 */
class SpanTextView(
  context: Context,
  attrs: AttributeSet?,
) : AppCompatTextView(context, attrs) {

  private val defaultSpacingMultiplier = 1.0f

  /**
   * Only a view that is already clickable from its attributes gets the movement method. The
   * transparent highlight keeps a tapped span from getting the default selection tint.
   */
  init {
    if (isClickable) {
      movementMethod = SpanMovementMethod()
    }
    highlightColor = Color.TRANSPARENT
  }

  private fun drawSpans(
    canvas: Canvas,
    spanned: Spanned,
    layout: Layout,
  ) {
    // Each span is handled on its own: its offsets map to lines, and getPrimaryHorizontal maps
    // them to x positions, so with right-to-left text the start x can exceed the end x.
    val spans = spanned.getSpans(0, spanned.length, BoxSpan::class.java)
    for (span in spans) {
      val start = spanned.getSpanStart(span)
      val end = spanned.getSpanEnd(span)

      val startLine = layout.getLineForOffset(start)
      val endLine = layout.getLineForOffset(end)

      val startOffset = 0F
      val offsetStart = (layout.getPrimaryHorizontal(start) + startOffset).toInt()

      val startAlignment = layout.getParagraphDirection(startLine)

      val endOffset = 0F
      val offsetEnd = (layout.getPrimaryHorizontal(end) + endOffset).toInt()

      layout.getParagraphDirection(endLine)

      // On a single line, min and max order the two x positions, so left never exceeds right
      // whatever the text direction.
      if (startLine == endLine) {
        val top = getLineTopOffset(layout, startLine)
        val bottom = getLineBottomOffset(layout, startLine)
        val widthLeft = minOf(offsetStart, offsetEnd)
        val widthRight = maxOf(offsetStart, offsetEnd)

        if (widthLeft > widthRight) {
          span.draw(canvas, widthRight, top, widthLeft, bottom)
        } else {
          span.draw(canvas, widthLeft, top, widthRight, bottom)
        }
      } else { // Is multi-line
        // The first line of a multi-line span runs from the start x to the line's right edge, or
        // to its left edge in right-to-left paragraphs. For example, a start x of 40 on a line
        // ending at 300 gives a box from 40 to 300.
        val sStartOffset = if (startAlignment == Layout.DIR_RIGHT_TO_LEFT)
          (layout.getLineLeft(startLine) - startOffset) else
          (layout.getLineRight(startLine) + startOffset)
        val offsetStartLine = sStartOffset.toInt()

        val bottom = getLineBottomOffset(layout, startLine)
        val top = getLineTopOffset(layout, startLine)

        if (offsetStart > offsetStartLine) {
          span.draw(canvas, offsetStartLine, top, offsetStart, bottom)
        } else {
          span.draw(canvas, offsetStart, top, offsetStartLine, bottom)
        }

        // Lines strictly between the first and last are boxed across their full text extent.
        for (i in (startLine + 1) until endLine) {
          val topLine = getLineTopOffset(layout, i)
          val bottomLine = getLineBottomOffset(layout, i)
          val lineLeft = layout.getLineLeft(i).toInt()
          val lineRight = layout.getLineRight(i).toInt()

          if (lineLeft > lineRight) {
            span.draw(canvas, lineRight, topLine, lineLeft, bottomLine)
          } else {
            span.draw(canvas, lineLeft, topLine, lineRight, bottomLine)
          }
        }

        val eEndOffset: Float = if (startAlignment == Layout.DIR_RIGHT_TO_LEFT)
          (layout.getLineRight(startLine) + endOffset) else
          (layout.getLineLeft(startLine) - endOffset)
        val offsetEndLine = eEndOffset.toInt()

        val bottomEnd = getLineBottomOffset(layout, endLine)
        val topEnd = getLineTopOffset(layout, endLine)
        if (offsetEndLine > offsetEnd) {
          span.draw(canvas, offsetEnd, topEnd, offsetEndLine, bottomEnd)
        } else {
          span.draw(canvas, offsetEndLine, topEnd, offsetEnd, bottomEnd)
        }
      }
    }
  }

  /**
   * With spacingAdd 0, a multiplier of 1.5 and a 30 px line pitch, extra = 30 - 30/1.5 = 10, so
   * the bottom moves up by 10. The last line skips this and loses the layout's bottom padding
   * instead.
   */
  private fun getLineBottomOffset(layout: Layout, line: Int): Int {
    var lineBottom = layout.getLineBottom(line)
    val lastLine = line == layout.lineCount - 1

    val spacingAdd = layout.spacingAdd
    val spacingMultiplier = layout.spacingMultiplier
    if ((spacingAdd != 0f || spacingMultiplier != defaultSpacingMultiplier) && !lastLine) {
      var extra = spacingAdd
      if (spacingMultiplier.compareTo(defaultSpacingMultiplier) != 0) {
        val textHeight = layout.getLineTop(line + 1) - layout.getLineTop(line)
        extra = textHeight - (textHeight - spacingAdd) / spacingMultiplier
      }

      lineBottom = (lineBottom - extra).toInt()
    }
    if (line == layout.lineCount - 1) {
      lineBottom -= layout.bottomPadding
    }
    return lineBottom
  }

  /**
   * Spans draw after super.onDraw, so the boxes land on top of the text. The translate by total
   * padding matches layout coordinates, and restoreToCount in finally undoes it even if drawing
   * throws.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val text = text
    val layout = layout

    if (text is Spanned && layout != null) {
      val offsetX = totalPaddingLeft.toFloat()
      val offsetY = totalPaddingTop.toFloat()

      val count = canvas.save()
      canvas.translate(offsetX, offsetY)
      try {
        drawSpans(canvas, text, layout)
      } finally {
        canvas.restoreToCount(count)
      }
    }
  }

  companion object {
    fun getLineTopOffset(layout: Layout, line: Int): Int {
      var lineTop = layout.getLineTop(line)
      if (line == 0) {
        lineTop -= layout.topPadding
      }
      return lineTop
    }
  }
}
