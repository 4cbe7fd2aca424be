/*
 * Holds the black base colour that shades are drawn from.
 */
package palette

import androidx.compose.ui.graphics.Color

/** The colour that shaded backgrounds lay over a surface, at falling alpha. */
object ShadeColors {
  val Base: Color = Color.Black
}
