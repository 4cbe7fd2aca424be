/*
 * Two literal strings, set once on first use of the object and read from Java as static fields.
 */
package androidx.sqlite.db.framework.mTc

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object KbLJqpucmXmQ {
  @JvmField val QeLRLyHrc: String = "layout/row_small_title_description_0"
  @JvmField val FeZARk: String = "rule-proximity-id"
}
