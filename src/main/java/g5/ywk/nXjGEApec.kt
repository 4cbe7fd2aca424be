/*
 * Holds two string constants as static Java fields: one taken from SentenceStrings, one a long
 * error-message literal.
 */
package g5.ywk

import com.solvino.buzzkill.utils.sentences.text.SentenceStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object nXjGEApec {
  /**
   * Read from SentenceStrings when this object initialises.
   */
  @JvmField val IWx: String = SentenceStrings.enabled
  @JvmField val dubsjAm: String = "The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
}
