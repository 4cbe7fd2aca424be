/*
 * Exposes one static field whose text is copied from MiscStrings.getStringExpr when the object
 * first loads.
 */
package kotlinx.coroutines.scheduling.rACH

import util.constants.MiscStrings

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object YlMRbvadSIVsQN {
  @JvmField val UcMWHZgtXA: String = MiscStrings.getStringExpr
}
