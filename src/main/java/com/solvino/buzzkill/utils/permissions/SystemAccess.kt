/*
 * Three checks, each reading live system state on every call: whether notification listening is
 * enabled, whether battery optimisation is lifted, and whether usage access is granted. Nothing is
 * cached, so each answer reflects the settings at the moment of the call.
 */
package com.solvino.buzzkill.utils.permissions

import android.app.AppOpsManager
import android.app.Application
import android.os.PowerManager
import android.os.Process
import androidx.core.app.NotificationManagerCompat

/** Whether the user has enabled this app's notification listener in the system settings. */
class NotificationAccess(private val application: Application) {
  /**
   * Compares package names only, so any enabled listener belonging to this app counts.
   */
  fun isEnabled(): Boolean =
    NotificationManagerCompat.getEnabledListenerPackages(application).contains(application.packageName)
}

/** Whether the system has stopped optimising (and so delaying) this app's battery use. */
class BatteryManager(private val application: Application) {
  fun isIgnoringOptimizations(): Boolean =
    application.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(application.packageName)
}

/** Whether the user has granted this app access to the usage statistics. */
class UsageAccess(private val application: Application) {
  /**
   * Only MODE_ALLOWED counts; MODE_DEFAULT or a denial reads as not granted.
   */
  fun isGranted(): Boolean =
    application.getSystemService(AppOpsManager::class.java)!!.unsafeCheckOpNoThrow(
      AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), application.packageName,
    ) == AppOpsManager.MODE_ALLOWED
}
