/*
 * Exposes one static field copied from UiStrings.space when the object first loads.
 */
package n1.NA

import app.constants.UiStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object vrCujod {
  @JvmField val TGQhncSGzQf: String = UiStrings.space
}
