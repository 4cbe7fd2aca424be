package com.solvino.buzzkill.components.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.Spanned
import android.util.AttributeSet
import app.shared.core.text.movement.SpanMovementMethod
import app.shared.core.ui.spans.BackgroundSpan
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that allows us to draw over the spans.
 */
open class SpanTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

  val defaultSpacingMultiplier = 1.0f

  init {
    // A span movement method is only installed for clickable views, so plain views keep default
    // scrolling and selection.
    if (isClickable) movementMethod = SpanMovementMethod()
    // A transparent highlight keeps the tap highlight from covering the drawn span backgrounds.
    setHighlightColor(Color.TRANSPARENT)
  }

  /**
   * Draws span segment, accounting for RTL and LTR text layouts.
   */
  fun drawSpanSegment(
    span: BackgroundSpan,
    canvas: Canvas,
    startX: Int,
    top: Int,
    endX: Int,
    bottom: Int
  ) {
    // Span draw expects left <= right. In RTL text the start offset can sit to the right of the
    // end offset, so the pair is swapped.
    if (startX > endX) {
      span.draw(canvas, endX, top, startX, bottom)
    } else {
      span.draw(canvas, startX, top, endX, bottom)
    }
  }

  /**
   * Draw the spans.
   */
  fun drawSpans(canvas: Canvas, spanned: Spanned, layout: Layout) {
    // Each BackgroundSpan is drawn line by line. A span on one line gets one rectangle. A wrapped
    // span gets a partial first line, full middle lines and a partial last line.
    val spans = spanned.getSpans(0, spanned.length, BackgroundSpan::class.java)
    for (span in spans) {
      val start = spanned.getSpanStart(span)
      val end = spanned.getSpanEnd(span)
      val lineStart = layout.getLineForOffset(start)
      val lineEnd = layout.getLineForOffset(end)
      val directionStart = layout.getParagraphDirection(lineStart)
      val directionEnd = layout.getParagraphDirection(lineEnd)
      val startX =
        (layout.getPrimaryHorizontal(start) + 0 * -1 * directionStart).toInt()
      val endX =
        (layout.getPrimaryHorizontal(end) + 0 * directionEnd).toInt()
      if (lineStart == lineEnd) {
        // If the start and end are on the same line, draw it from start to end
        drawSpanSegment(
          span,
          canvas,
          minOf(startX, endX),
          getAdjustedLineTop(layout, lineStart),
          maxOf(startX, endX),
          getAdjustedLineBottom(layout, lineStart)
        )
      } else {
        // All lines between the start and end are now full width, so we can draw them from the edges
        // First line is tricky and needs a special case
        val directionFirstLine = layout.getParagraphDirection(lineStart)
        // The first line runs from the span start to the line's trailing edge, which is the left
        // edge in RTL (-1) and the right edge otherwise.
        val firstLineEndX = if (directionFirstLine == -1) {
          (layout.getLineLeft(lineStart) - 0)
        } else {
          (layout.getLineRight(lineStart) + 0)
        }.toInt()
        drawSpanSegment(
          span,
          canvas,
          startX,
          getAdjustedLineTop(layout, lineStart),
          firstLineEndX,
          getAdjustedLineBottom(layout, lineStart)
        )

        // For each of the lines in between
        for (line in lineStart + 1 until lineEnd) {
          drawSpanSegment(
            span,
            canvas,
            layout.getLineLeft(line).toInt() + 0,
            getAdjustedLineTop(layout, line),
            layout.getLineRight(line).toInt() + 0,
            getAdjustedLineBottom(layout, line)
          )
        }

        // Last line is tricky too
        val startLineStartX = if (directionFirstLine == -1) {
          (layout.getLineRight(lineStart) + 0)
        } else {
          (layout.getLineLeft(lineStart) - 0)
        }.toInt()
        drawSpanSegment(
          span,
          canvas,
          startLineStartX,
          getAdjustedLineTop(layout, lineEnd),
          endX,
          getAdjustedLineBottom(layout, lineEnd)
        )
      }
    }
  }

  /**
   * Gets adjusted line bottom accounting for extra line spacing.
   */
  fun getAdjustedLineBottom(layout: Layout, line: Int): Int {
    var bottom = layout.getLineBottom(line)
    val lastLine = line == layout.lineCount - 1
    var spacingAddLine = layout.spacingAdd
    val spacingMultiplierLine = layout.spacingMultiplier
    // Line heights include spacingAdd and the spacingMultiplier effect, so that extra is taken off
    // to keep the background off the gap below. The last line carries no extra spacing, so it is
    // left alone.
    if ((spacingAddLine != 0.0f || spacingMultiplierLine != this.defaultSpacingMultiplier) && !lastLine) {
      val additional: Float
      if (spacingMultiplierLine != this.defaultSpacingMultiplier) {
        val lineHeight = layout.getLineTop(line + 1) - layout.getLineTop(line)
        // Reverses lineHeight = base * mult + add. For example, lineHeight 30, add 0, mult 1.5
        // gives base 20, so 10 is removed.
        additional = lineHeight - (lineHeight - spacingAddLine) / spacingMultiplierLine
      } else {
        additional = spacingAddLine.toFloat()
      }
      bottom = (bottom - additional).toInt()
    }
    // Only the last line has bottomPadding folded into its bottom, so it is subtracted there.
    if (line == layout.lineCount - 1) {
      bottom -= layout.bottomPadding
    }
    return bottom
  }

  /**
   * Gets adjusted line top accounting for padding
   */
  fun getAdjustedLineTop(layout: Layout, line: Int): Int {
    var top = layout.getLineTop(line)
    // Only the first line has topPadding folded into its top.
    if (line == 0) top -= layout.topPadding
    return top
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Layout is null before measurement, and plain text has no spans to draw.
    if (text is Spanned && layout != null) {
      val xOffset = totalPaddingLeft.toFloat()
      val yOffset = totalPaddingTop.toFloat()

      val saveStage: Int = canvas.save()
      // Layout coordinates are relative to the text area, so the canvas is shifted by the total
      // padding first. The finally block restores the canvas even if drawing throws.
      canvas.translate(xOffset, yOffset)
      try {
        drawSpans(canvas, text as Spanned, layout)
      } finally {
        canvas.restoreToCount(saveStage)
      }
    }
  }
}
