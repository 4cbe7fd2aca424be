/*
 * Three constant strings exposed as static Java fields through @JvmField; the last one is read
 * from MiscStrings.nameKey when the object is first loaded.
 */
package com.solvino.buzzkill.plugins.keep.GpVf

import util.constants.MiscStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object ASWSQA {
  @JvmField val RbsXsbN: String = "background can not be translucent: #"
  @JvmField val YjEMNiiG: String = ", flags="
  @JvmField val UnYlvHbIRB: String = MiscStrings.nameKey
}
