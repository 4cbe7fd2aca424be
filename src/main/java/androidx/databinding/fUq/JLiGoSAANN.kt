/*
 * Three constants: a fully qualified view model class name, a key from Strings, and a toString
 * field separator.
 */
package androidx.databinding.fUq

import app.strings.Strings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object JLiGoSAANN {
  /**
   * The same class name as TimePickerViewModel in ActivityComponent's key list.
   */
  @JvmField val UUrGX: String = "com.solvino.buzzkill.ui.create.time.TimePickerViewModel"
  @JvmField val qnxoFvFgQNPWdBf: String = Strings.chunkKey
  @JvmField val umCjV: String = ", buttonText="
}
