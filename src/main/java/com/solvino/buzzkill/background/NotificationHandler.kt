package com.solvino.buzzkill.background

import android.app.NotificationChannel
import android.service.notification.StatusBarNotification

/** What plugins ask of the pipeline's handler; the pipeline's handler implements it. */
interface NotificationHandler {
  /** Runs [statusBarNotification] through the rules again, as if it had just been posted. */
  fun reenqueueNotification(statusBarNotification: StatusBarNotification, channel: NotificationChannel?)
}
