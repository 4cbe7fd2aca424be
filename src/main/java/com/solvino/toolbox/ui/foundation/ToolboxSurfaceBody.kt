/*
 * Builds the body of a clickable surface. A single modifier chain enforces a minimum touch size,
 * adds an optional shadow, fills the shape, optionally applies surfaceBorder and makes the whole
 * area clickable with the Button role. The content is then placed in a Box.
 */
package com.solvino.toolbox.ui.foundation

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun ToolboxSurfaceBody(
  modifier: Modifier,
  shape: Shape,
  color: Color,
  elevation: Dp,
  hasBorder: Boolean,
  interactionSource: MutableInteractionSource,
  enabled: Boolean,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  // An elevation of 0.dp or less skips the shadow entirely, and clip is false, so children are not
  // clipped to the shape. The shadow precedes background so it renders beneath the fill, and
  // clickable comes last so its indication draws over it.
  val m = modifier
    .minimumInteractiveComponentSize()
    .let { if (elevation > 0.dp) it.shadow(elevation, shape, false) else it }
    .background(color, shape)
    .then(if (hasBorder) Modifier.surfaceBorder(shape) else Modifier)
    .clickable(
      onClick = onClick,
      interactionSource = interactionSource,
      indication = LocalIndication.current,
      enabled = enabled,
      role = Role.Button
    )

  // propagateMinConstraints passes the minimum size enforced above down to the content, so a
  // single child is at least as large as the surface.
  Box(modifier = m, propagateMinConstraints = true) {
    content()
  }
}
