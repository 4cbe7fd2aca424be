/*
 * A reusable draw callback that fills a shape's outline with a vertical fade of the palette base
 * shade. It uses overlay blending over whatever is already drawn.
 */
package com.solvino.toolbox.ui.theme

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import palette.ShadeColors

internal class ShadedBackgroundDrawer(
  val shape: Shape
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    // Alpha runs from 0.9 at the top to 0.4 at 15% and 0 at 95% of the height. An endY of infinity
    // makes the gradient span the full draw height, so the stops act as fractions of size.height.
    drawScope.drawOutline(
      outline = shape.createOutline(
        size = drawScope.size,
        layoutDirection = drawScope.layoutDirection,
        density = drawScope
      ),
      brush = Brush.verticalGradient(
        0.0f to ShadeColors.Base.copy(alpha = 0.9f),
        0.15f to ShadeColors.Base.copy(alpha = 0.4f),
        0.95f to ShadeColors.Base.copy(alpha = 0.0f),
        startY = 0.0f,
        endY = Float.POSITIVE_INFINITY
      ),
      blendMode = BlendMode.Overlay
    )
  }
}
