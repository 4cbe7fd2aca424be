/*
 * Four static strings: two copied at initialization from AppStrings and Strings, so they follow
 * those sources, and two fixed literals.
 */
package ya.Dicj

import app.messages2.AppStrings
import app.strings.Strings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object XYpcblUG {
  @JvmField val UBnC: String = AppStrings.durationOptionsLabel
  @JvmField val sEBn: String = "proximityState"
  @JvmField val mJgzLsddKWzBtTQ: String = "immediately"
  @JvmField val cIAjaMkiTasMigo: String = Strings.chunkKey
}
