/*
 * One static string, copied from StringConstants.EMPTY when the object is initialized.
 */
package z2.TQBN

import app.constants.StringConstants

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object xZtOLepMi {
  @JvmField val szVShV: String = StringConstants.EMPTY
}
