/*
 * Pairs a status bar notification with a bundle id. The three properties read through to the
 * wrapped notification on each access, and equality depends only on sbn and bundleId.
 */
package notifications

import android.app.Notification
import android.service.notification.StatusBarNotification

/** A posted notification on its way through the rules, with the history bundle it belongs to. */
data class PendingNotification(@JvmField val sbn: StatusBarNotification, @JvmField val bundleId: String) {
  val packageName: String get() = sbn.packageName
  val key: String get() = sbn.key
  val notification: Notification get() = sbn.notification
}
