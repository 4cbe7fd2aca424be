/*
 * Exposes one constant string as a JVM static field of a singleton object.
 */
package com.solvino.buzzkill.background.wear.YOJP

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object TWAlTU {
  @JvmField val ARiCUqahmG: String = "layout/fragment_changes_0"
}
