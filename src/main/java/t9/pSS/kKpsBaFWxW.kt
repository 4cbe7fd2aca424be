/*
 * Holds four fixed strings as static fields that Java can read without an instance: a query
 * listing the database's triggers, a data binding error message, a name and an error prefix.
 */
package t9.pSS

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object kKpsBaFWxW {
  @JvmField val QmSbhD: String = "SELECT name FROM sqlite_master WHERE type = 'trigger'"
  @JvmField val VYpGDslBNkudC: String = "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
  @JvmField val krOzHeaHOczW: String = "pluginResolver"
  @JvmField val sDX: String = "The tag for row_keyword_buttons is invalid. Received: "
}
