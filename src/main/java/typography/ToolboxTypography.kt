package typography

import androidx.compose.ui.text.TextStyle

/** The toolbox's seven text styles, from the largest headline down to the caption. */
data class ToolboxTextStyles(
  val headlineLarge: TextStyle,
  val headline: TextStyle,
  val title: TextStyle,
  val body: TextStyle,
  val label: TextStyle,
  val bodySmall: TextStyle,
  val caption: TextStyle,
)

/** Two sets of styles: [regular] and [featured] (see DefaultToolboxTypography). */
data class ToolboxTypography(
  val regular: ToolboxTextStyles,
  val featured: ToolboxTextStyles,
)
