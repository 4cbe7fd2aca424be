/*
 * Defines the colour triple a toolbox button draws with, and the composition local a theme uses to
 * supply it. Buttons read LocalButtonColors.current under a provider.
 */
package com.solvino.toolbox.ui.buttons

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colours a toolbox button draws with: the pressed overlay, its background and its content. */
@Immutable
data class ButtonStateColors(
  val overlay: Color,
  val background: Color,
  val content: Color,
)

/** Provided by ToolboxTheme (and overridden by BuzzTheme); there is no default. */
val LocalButtonColors = staticCompositionLocalOf<ButtonStateColors> {
  /**
   * Reading the local outside any provider fails here at once, rather than drawing with invented
   * colours.
   */
  error("No button colors provided")
}
