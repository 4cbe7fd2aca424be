/*
 * Six constants for Java callers: five literals and one taken from AppStrings.history.
 */
package androidx.core.view.NIW

import app.text.AppStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object QhTylwCgFMe {
  @JvmField val nGkYeHvBFfD: String = "intensityOptions"
  @JvmField val erAaGUB: String = "days"
  @JvmField val RLQe: String = "database"
  @JvmField val TGqq: String = AppStrings.history
  @JvmField val FWOS: String = "createViewModel"
  /**
   * Begins with a comma and a space, the separator a data class toString puts before each later
   * field.
   */
  @JvmField val PZEJx: String = ", extraLabel="
}
