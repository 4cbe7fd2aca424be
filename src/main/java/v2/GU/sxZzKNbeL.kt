/*
 * Exposes two static strings: one copied from AnimationStrings.dismissedAtKey when the object is
 * initialized, and one fixed label fragment.
 */
package v2.GU

import app.ui.AnimationStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object sxZzKNbeL {
  @JvmField val AsiFZDja: String = AnimationStrings.dismissedAtKey
  @JvmField val BfncbIHrwZe: String = ", dropdownOptions="
}
