package palette

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import typography.ToolboxTypography

/** The colours of one button kind: its fill, its text and icons, its outline and its accent. */
data class ButtonColorSet(
  val background: Color,
  val content: Color,
  val outline: Color,
  val accent: Color,
)

/** Colour sets of the default (filled) and the borderless buttons. */
data class ButtonColors(
  val default: ButtonColorSet,
  val borderless: ButtonColorSet,
)

/**
 * The palette that ToolboxTheme provides through LocalToolboxColors: the button colour sets, the
 * fonts and shapes, and the single colours of backgrounds, surfaces, accents and text.
 */
class ToolboxColors(
  val isLight: Boolean,
  val buttonColors: ButtonColors,
  val secondaryButtonColors: ButtonColors,
  val fonts: ToolboxTypography,
  val shapes: Shapes,
  val backgroundGrey: Color,
  val gainsboro: Color,
  val surface: Color,
  val black: Color,
  val accentPrimary: Color,
  val accentSecondary: Color,
  val textPrimary: Color,
  val textSecondary: Color,
)
