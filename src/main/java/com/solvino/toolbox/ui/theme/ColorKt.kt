/*
 * Defines the colour composition local and the two built-in ToolboxColors sets.
 * ProvideDefaultColors picks the dark or light set from a flag that defaults to the system
 * setting. It hands that set to ProvideToolboxColors, which is where the local is bound.
 */
package com.solvino.toolbox.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import palette.baseButtonColors
import palette.defaultFonts
import palette.defaultShapes
import palette.ToolboxColors
import palette.secondaryButtonColors

/**
 * Because this is a static local, changing the provided value recomposes everything under the
 * provider, not just its readers. Reading it with no provider throws.
 */
val LocalToolboxColors = staticCompositionLocalOf<ToolboxColors> {
  error("No colors provided")
}

/**
 * The button colour sets, fonts and shapes are the palette's defaults. DarkColors below differs
 * only in isLight.
 */
val LightColors = ToolboxColors(
  isLight = true,
  buttonColors = baseButtonColors,
  secondaryButtonColors = secondaryButtonColors,
  fonts = defaultFonts,
  shapes = defaultShapes,
  backgroundGrey = Color.Unspecified,
  surface = Color.Unspecified,
  gainsboro = Color.Unspecified,
  black = Color.Unspecified,
  accentPrimary = Color.Unspecified,
  accentSecondary = Color.Unspecified,
  textPrimary = Color.Unspecified,
  textSecondary = Color.Unspecified
)

val DarkColors = ToolboxColors(
  isLight = false,
  buttonColors = baseButtonColors,
  secondaryButtonColors = secondaryButtonColors,
  fonts = defaultFonts,
  shapes = defaultShapes,
  backgroundGrey = Color.Unspecified,
  surface = Color.Unspecified,
  gainsboro = Color.Unspecified,
  black = Color.Unspecified,
  accentPrimary = Color.Unspecified,
  accentSecondary = Color.Unspecified,
  textPrimary = Color.Unspecified,
  textSecondary = Color.Unspecified
)

/**
 * The darkTheme default is evaluated on each composition, so the chosen set follows changes to the
 * system theme.
 */
@Composable
fun ProvideDefaultColors(
  darkTheme: Boolean = isSystemInDarkTheme(),
  content: @Composable () -> Unit
) {
  ProvideToolboxColors(if (darkTheme) DarkColors else LightColors, content = content)
}

/**
 * Use this to install a custom set. Nested calls override the outer value for their own content
 * only.
 */
@Composable
fun ProvideToolboxColors(
  colors: ToolboxColors,
  content: @Composable () -> Unit
) {
  CompositionLocalProvider(LocalToolboxColors provides colors, content = content)
}
