/*
 * Builds the app's ToolboxColors palette once as a top-level value, and BuzzTheme applies it
 * through ToolboxTheme. Inside that theme, BuzzTheme also supplies its own LocalButtonColors, so
 * content gets both the palette and the overridden button colors.
 */
package com.solvino.buzzkill.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import buttons.ButtonDefaults as ButtonStyle
import com.solvino.buzzkill.R
import com.solvino.buzzkill.utils.extensions.resolveColorAttr
import com.solvino.toolbox.ui.buttons.LocalButtonColors
import com.solvino.toolbox.ui.theme.LocalToolboxColors
import com.solvino.toolbox.ui.theme.ToolboxTheme
import palette.ButtonColorSet
import palette.ToolboxColors
import palette.baseButtonColors
import palette.defaultFonts
import palette.defaultShapes
import palette.secondaryButtonColors

/**
 * Reuses the shared base and secondary button sets. Only the base set's borderless entry is
 * replaced, with all four of its colors set to one value, and that same value fills two later
 * slots.
 */
public val theme: ToolboxColors = ToolboxColors(
  false,
  baseButtonColors.copy(
    borderless = ButtonColorSet(
      Color(0xFFFFF387),
      Color(0xFFFFF387),
      Color(0xFFFFF387),
      Color(0xFFFFF387)
    )
  ),
  secondaryButtonColors,
  defaultFonts,
  defaultShapes,
  secondaryButtonColors.default.outline,
  secondaryButtonColors.default.accent,
  Color.LightGray,
  secondaryButtonColors.default.content,
  Color(0xFFFFF387),
  Color(0xFFFFF387),
  secondaryButtonColors.default.accent,
  secondaryButtonColors.default.content,
)

/** Applies the app's colors and button styling to [content]. */
@Composable
public fun BuzzTheme(content: @Composable () -> Unit) {
  // The button override sits inside ToolboxTheme's content, so LocalToolboxColors.current below is
  // read within that theme. For content, this override replaces any LocalButtonColors value set
  // further out.
  ToolboxTheme(theme) {
    CompositionLocalProvider(
      LocalButtonColors provides
        ButtonStyle.colors(
          Color(0x10FFFFFF),
          Color(LocalContext.current.resolveColorAttr(R.attr.colorSurface)),
          LocalToolboxColors.current.buttonColors.borderless.content
        )
    ) {
      content()
    }
  }
}
