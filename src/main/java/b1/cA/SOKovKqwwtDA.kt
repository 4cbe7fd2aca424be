/*
 * Holds string constants as static fields for Java callers: one SQL query over the history and
 * short text fragments, each read by its name.
 */
package b1.cA

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object SOKovKqwwtDA {
  /**
   * The two bind arguments are the start and end of a time range; BETWEEN includes both ends.
   */
  @JvmField val bGpLCczpZsIv: String = "SELECT DISTINCT bundle FROM history WHERE createdAt BETWEEN ? AND ? ORDER BY createdAt DESC"
  @JvmField val EgzaQFfsoFrH: String = ", operationLabel="
  @JvmField val GGCAHBqMOx: String = " * "
  @JvmField val DHWlRrHhKwzyV: String = "SelectChunk(chunk="
  @JvmField val EufgR: String = "FocusChunk(chunk="
}
