/*
 * A one-method contract: the presenter hands over a built Notification to display.
 */
package views

import android.app.Notification

/** What the foreground presenter shows its notification through: the listener service. */
interface NotificationView {
  fun showNotification(notification: Notification)
}
