/*
 * Exposes two static fields, copied from StringConstants.titleKey and
 * StringConstants.sentenceIncompleteMessage when the object first loads.
 */
package p9.fi

import app.constants2.StringConstants

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object XqxkRsCF {
  @JvmField val HePEjeEaaMhJyp: String = StringConstants.titleKey
  @JvmField val jOVVDHo: String = StringConstants.sentenceIncompleteMessage
}
