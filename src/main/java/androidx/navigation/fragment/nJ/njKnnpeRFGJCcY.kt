/*
 * Four constants: two taken from other holders, one literal, and the platform's
 * Notification.EXTRA_BIG_TEXT extras key.
 */
package androidx.navigation.fragment.nJ

import android.app.Notification
import com.solvino.buzzkill.ui.create.vibration.strings.Constants
import dev.chrisbanes.insetter.dbx.PSEU.UCnLFFpmma

/**
 * String holder read by the app under this name. A field takes its text from the pool field
 * that holds it; the others hold the text their reading context needs.
 */
object njKnnpeRFGJCcY {
  @JvmField val nDZMN: String = Constants.pattern
  @JvmField val bisPHR: String = UCnLFFpmma.eLUMKG
  @JvmField val UBCIfKTtz: String = "day"
  /**
   * This is the key that NotificationUtils.text reads first, before it falls back to EXTRA_TEXT.
   */
  @JvmField val hrKUw: String = Notification.EXTRA_BIG_TEXT
}
