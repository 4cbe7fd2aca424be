/*
 * Exposes three static fields: a copy of StringConstants.enabledLabel, the literal "schedule", and
 * an overflow message that ends in a colon and a space.
 */
package lg.qWJ

import app.constants2.StringConstants

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object FxJLQ {
  @JvmField val aCiB: String = StringConstants.enabledLabel
  @JvmField val auhwszfh: String = "schedule"
  @JvmField val tthAxrrb: String = "Multiplication overflows a long: "
}
