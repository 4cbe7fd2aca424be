/*
 * Gives surfaces a thin border in the theme's colour.
 */
package com.solvino.toolbox.ui.foundation

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.solvino.toolbox.ui.theme.LocalToolboxColors

/** A one-dp border in the palette's border grey, following [shape]. */
internal fun Modifier.surfaceBorder(shape: Shape): Modifier = composed {
  // composed lets the modifier read the theme's colour local where it is applied; the border is 1
  // dp wide.
  border(1.dp, LocalToolboxColors.current.gainsboro, shape)
}
