/*
 * Draws a placeholder shape instead of text: two rounded bars, in a colour resolved from the theme
 * once at construction.
 */
package com.solvino.buzzkill.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.extensions.resolveColorAttr

/**
 * Shown in a history row in place of notification text that was hidden as sensitive: two blanked-out
 * lines, the second shorter, in the theme's highlight colour.
 */
class SensitiveHiddenView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = context.resolveColorAttr(R.attr.colorSurfaceHighlight)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Each line takes a third of the height, with a third between them.
    val line = height / 3f
    canvas.drawRoundRect(0f, 0f, width.toFloat(), line, line / 2, line / 2, paint)
    // For a height of 30, line is 10. The first bar spans y 0 to 10 at full width, and the second
    // spans y 20 to 30 at 60% of the width. A corner radius of half a bar's height rounds the ends
    // fully.
    canvas.drawRoundRect(0f, 2 * line, width * 0.6f, height.toFloat(), line / 2, line / 2, paint)
  }
}
