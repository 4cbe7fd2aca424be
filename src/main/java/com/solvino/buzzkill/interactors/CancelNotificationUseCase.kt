/*
 * String.hashCode is deterministic, so the same bundle id always yields the same notification id
 * to cancel.
 */
package com.solvino.buzzkill.interactors

import android.app.NotificationManager

/** Removes the app's restored copy of the bundle [bundleId] (posted under its hash code). */
class CancelNotificationUseCase(private val notificationManager: NotificationManager) {
  operator fun invoke(bundleId: String) {
    notificationManager.cancel(bundleId.hashCode())
  }
}
