/*
 * The root theme composable layers its providers in a fixed order: typography, then the default
 * colour set, then an optional caller override, then a Material theme with fixed values, and
 * finally button colours and a haptic provider chosen by API level. ProvideDefaultColors runs
 * first, so LocalToolboxColors.current already holds the dark or light set when the override is
 * resolved.
 */
package com.solvino.toolbox.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Colors
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import buttons.ButtonDefaults
import com.solvino.toolbox.ui.buttons.LocalButtonColors
import com.solvino.toolbox.ui.foundation.LocalHapticFeedbackProvider
import app.ui.feedback.VibratorHaptics as Api31HapticFeedbackProvider
import app.ui.feedback.NoOpHaptics as LegacyHapticFeedbackProvider
import palette.ToolboxColors

@Composable
fun ToolboxTheme(
  colors: ToolboxColors? = null,
  darkTheme: Boolean = isSystemInDarkTheme(),
  content: @Composable () -> Unit
) {
  ProvideDefaultTypography {
    ProvideDefaultColors(darkTheme = darkTheme) {
      // A null colors argument re-provides the set chosen by darkTheme. A non-null one replaces it
      // for all of content.
      CompositionLocalProvider(LocalToolboxColors provides (colors ?: LocalToolboxColors.current)) {
        // All Material colours are Unspecified and every shape is a circle. Components that read
        // MaterialTheme get only these values, while ToolboxSurface takes its colours from
        // LocalToolboxColors.
        MaterialTheme(
          colors = Colors(
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            Color.Unspecified,
            isLight = true
          ),
          typography = Typography(defaultFontFamily = FontFamily.Default),
          shapes = Shapes(CircleShape, CircleShape, CircleShape),
          content = {
            val context = LocalContext.current
            CompositionLocalProvider(

              // Disable the elevation overlay that Material surfaces apply.
              LocalElevationOverlay provides null,

              LocalButtonColors provides ButtonDefaults.colors(),
              LocalHapticFeedbackProvider provides
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  // This provider is used when SDK_INT is at least S (API 31), and it receives the
                  // current context.
                  Api31HapticFeedbackProvider(context)
                } else {
                  // Below API 31 the legacy provider is supplied, so LocalHapticFeedbackProvider
                  // is always provided here and never reaches its error default.
                  LegacyHapticFeedbackProvider()
                },
              content = content
            )
          }
        )
      }
    }
  }
}
