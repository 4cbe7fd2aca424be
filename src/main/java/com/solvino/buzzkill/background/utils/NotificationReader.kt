package com.solvino.buzzkill.background.utils

import android.app.Application
import android.app.Notification
import android.content.pm.PackageManager
import android.service.notification.StatusBarNotification

/** Reads what the history keeps of a posted notification. */
class NotificationReader(private val application: Application) {
  /** The big title when set, else the title; empty when neither is. */
  fun title(sbn: StatusBarNotification): String =
    (sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE_BIG)
      ?: sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE))?.toString().orEmpty()

  /** The big text when set, else the text; empty when neither is. */
  fun text(sbn: StatusBarNotification): String =
    (sbn.notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
      ?: sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT))?.toString().orEmpty()

  /** The sub text, if any. */
  fun subText(sbn: StatusBarNotification): String? =
    sbn.notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString()

  /** The posting app's label, or its package name when it is not installed. */
  fun appName(packageName: String): String {
    val pm = application.packageManager
    return try {
      pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
      packageName
    }
  }
}
