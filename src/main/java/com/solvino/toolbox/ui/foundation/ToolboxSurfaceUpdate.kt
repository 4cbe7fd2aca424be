/*
 * Serves as the surface entry point within the module. It fills in defaults from
 * LocalToolboxColors and a remembered interaction source, then publishes the content colour. All
 * drawing and click handling is delegated to ToolboxSurfaceBody.
 */
package com.solvino.toolbox.ui.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvino.toolbox.ui.theme.LocalToolboxColors

/**
 * The default colours are read from LocalToolboxColors, so calling this without that provider
 * throws. The default interaction source is remembered per call site, so pass one in to observe
 * presses from outside.
 */
@Composable
internal fun ToolboxSurface(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  shape: Shape = RectangleShape,
  backgroundColor: Color = LocalToolboxColors.current.surface,
  contentColor: Color = LocalToolboxColors.current.textPrimary,
  elevation: Dp = 0.dp,
  hasBorder: Boolean = false,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  content: @Composable () -> Unit
) {
  // LocalContentColor is set around the body so that Material text and icons inside content pick
  // up contentColor.
  CompositionLocalProvider(LocalContentColor provides contentColor) {
    ToolboxSurfaceBody(
      modifier = modifier,
      shape = shape,
      color = backgroundColor,
      elevation = elevation,
      enabled = enabled,
      hasBorder = hasBorder,
      interactionSource = interactionSource,
      onClick = onClick,
      content = content
    )
  }
}
