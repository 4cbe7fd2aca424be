/*
 * Holds one string constant as a static field.
 */
package gg.FiNw

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object qlnxKHLemoDVVi {
  /**
   * Equals the name of the table that links history entries to rules.
   */
  @JvmField val doVyZ: String = "history_rules"
}
