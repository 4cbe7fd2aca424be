/*
 * Holds a single string literal, exposed as a static Java field for Java callers.
 */
package jg.BfkW

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object OefhgNuNFx {
  @JvmField val NFaOPL: String = "layout/component_text_input_dialog_0"
}
