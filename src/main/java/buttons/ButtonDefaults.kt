/*
 * Builds the colour set for buttons in composables: background and content default to the toolbox
 * palette read at composition time, while overlay has a fixed default.
 */
package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solvino.toolbox.ui.buttons.ButtonStateColors
import com.solvino.toolbox.ui.theme.LocalToolboxColors

object ButtonDefaults {
  /** Button colours; unless given, they follow the surface and text colours of the toolbox palette. */
  @Composable
  fun colors(
    overlay: Color = Color(0x10FFFFFF),
    background: Color = LocalToolboxColors.current.surface,
    content: Color = LocalToolboxColors.current.textPrimary,
  ): ButtonStateColors = ButtonStateColors(overlay, background, content)
}
