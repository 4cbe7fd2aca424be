/*
 * Two constants from MiscStrings, set once when the object is first used and exposed to Java as
 * static fields.
 */
package androidx.compose.ui.contentcapture.BhkK

import androidx.compose.ui.contentcapture.misc.MiscStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object QeNeGlGDv {
  @JvmField val MsiDkNH: String = MiscStrings.pickedSilenceOptionKey
  @JvmField val OfJjUslBipBY: String = MiscStrings.modeSeparator
}
