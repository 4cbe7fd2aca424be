/*
 * Exposes four static fields, each a copy of one app.messages prefix constant taken when the
 * object first loads, so Java callers read them as plain static fields.
 */
package nc.WMP

import app.messages.BundlePrefix
import app.messages.CustomNetworkModelPrefix
import app.messages.PackageModelPrefix
import app.messages.ParagraphsPrefix

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object MnmayiLd {
  @JvmField val ALlzISNhAFrR: String = PackageModelPrefix
  @JvmField val fsaPmjgiIymJmh: String = CustomNetworkModelPrefix
  @JvmField val ocKarYBH: String = BundlePrefix
  @JvmField val pyoT: String = ParagraphsPrefix
}
