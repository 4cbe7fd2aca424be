/*
 * Holds, as a static field, the value UiStrings.commaSeparator has when this object is first
 * initialised.
 */
package com.google.firebase.components.LwNW

import app.constants.UiStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object OtkmdiucED {
  @JvmField val WQK: String = UiStrings.commaSeparator
}
