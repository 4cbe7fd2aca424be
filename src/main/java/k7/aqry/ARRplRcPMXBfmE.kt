/*
 * Holds one long error-message literal as a static field.
 */
package k7.aqry

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object ARRplRcPMXBfmE {
  /**
   * The message for a binding model that names a variable the layout does not declare.
   */
  @JvmField val hePXqRS: String = "The attribute button2Listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
}
