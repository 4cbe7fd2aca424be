/*
 * Two fixed static strings: a toString-style field separator and an error message prefix for an
 * invalid row tag.
 */
package xf.GEZe

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object PTLlIejw {
  @JvmField val DeekufVlxrYek: String = ", toggle="
  @JvmField val iKp: String = "The tag for row_divider is invalid. Received: "
}
