/*
 * Holds one string constant, copied from UiStrings when this object initialises.
 */
package k4.saz

import app.constants.UiStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object ZinSowgOznB {
  @JvmField val PToXSkKLwCM: String = UiStrings.space
}
