/*
 * Top-level defaults for the toolbox palette: two button colour schemes, the typography and a
 * shape set, each built once. Each ButtonColorSet takes background, content, outline and accent in
 * that order, so the borderless sets have a transparent fill and outline. RoundedCornerShape(50)
 * is given in percent, so each corner is rounded by half the shorter side, which makes the pill.
 */
package palette

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvino.toolbox.ui.theme.DefaultToolboxTypography
import typography.ToolboxTypography

/** Filled buttons are dark with light text; borderless ones draw only their text. */
val baseButtonColors = ButtonColors(
  default = ButtonColorSet(Color.Black, Color.White, Color.Black, Color.White),
  borderless = ButtonColorSet(Color.Transparent, Color.Black, Color.Transparent, Color.Black),
)

/** Secondary buttons are light with dark text and a grey outline. */
val secondaryButtonColors = ButtonColors(
  default = ButtonColorSet(Color.White, Color.Black, Color.LightGray, Color.DarkGray),
  borderless = ButtonColorSet(Color.Transparent, Color.DarkGray, Color.Transparent, Color.DarkGray),
)

/**
 * Refers to DefaultToolboxTypography itself, so both names give the same instance.
 */
val defaultFonts: ToolboxTypography = DefaultToolboxTypography

/** Small and medium shapes round their corners by 16 and 20 dp; the large one is a pill. */
val defaultShapes = Shapes(
  small = RoundedCornerShape(16.dp),
  medium = RoundedCornerShape(20.dp),
  large = RoundedCornerShape(50),
)
