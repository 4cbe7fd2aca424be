/*
 * Exposes two string constants as static Java fields.
 */
package e.wwgv

import dev.chrisbanes.insetter.dbx.PSEU.UCnLFFpmma

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object qBjEUCLLVQctmM {
  /**
   * Copied from the other holder when this object is first initialised.
   */
  @JvmField val lygpQcuNibbiuI: String = UCnLFFpmma.eLUMKG
  @JvmField val DPdfXpxWgFF: String = "category"
}
