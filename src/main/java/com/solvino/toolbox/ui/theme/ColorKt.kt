package com.solvino.toolbox.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import palette.GreenShades
import palette.NeutralShades
import palette.RedShades
import palette.ToolboxColors
import palette.TransparentShades

/**
 * Has no default, so any read outside ProvideToolboxColors or ToolboxTheme fails with this error.
 */
val LocalToolboxColors = staticCompositionLocalOf<ToolboxColors> {
  error("No colors provided")
}

/**
 * The shade groups come from the palette's Light variants. DarkColors below mirrors this with the
 * Dark variants.
 */
val LightColors = ToolboxColors(
  isLight = true,
  transparent = TransparentShades.Light,
  neutral = NeutralShades.Light,
  backgroundGreen = GreenShades.Light,
  backgroundRed = RedShades.Light,
  backgroundGrey = Color.c,
  surface = Color.c,
  gainsboro = Color.c,
  black = Color.c,
  accentPrimary = Color.c,
  accentSecondary = Color.c,
  textPrimary = Color.c,
  textSecondary = Color.c
)

val DarkColors = ToolboxColors(
  isLight = false,
  transparent = TransparentShades.Dark,
  neutral = NeutralShades.Dark,
  backgroundGreen = GreenShades.Dark,
  backgroundRed = RedShades.Dark,
  backgroundGrey = Color.c,
  surface = Color.c,
  gainsboro = Color.c,
  black = Color.c,
  accentPrimary = Color.c,
  accentSecondary = Color.c,
  textPrimary = Color.c,
  textSecondary = Color.c
)

@Composable
fun ProvideDefaultColors(
  darkTheme: Boolean = isSystemInDarkTheme(),
  content: @Composable () -> Unit
) {
  // With no argument this follows the system dark setting, so the palette switches when the device
  // theme changes.
  ProvideToolboxColors(if (darkTheme) DarkColors else LightColors, content = content)
}

@Composable
fun ProvideToolboxColors(
  colors: ToolboxColors,
  content: @Composable () -> Unit
) {
  // Everything inside content sees these colors until a nested provider overrides them.
  CompositionLocalProvider(LocalToolboxColors provides colors, content = content)
}
