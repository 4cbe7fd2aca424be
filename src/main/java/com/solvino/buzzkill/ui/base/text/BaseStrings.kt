/*
 * Holds one string, copied from UCnLFFpmma.LQg when the object is first loaded; @JvmField exposes
 * it to Java as a static field.
 */
package com.solvino.buzzkill.ui.base.text

import dev.chrisbanes.insetter.dbx.PSEU.UCnLFFpmma

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object BaseStrings {
  @JvmField val headlineFeatureSettings: String = UCnLFFpmma.LQg
}
